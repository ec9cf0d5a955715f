/*
 * Holds the state of a category list: a list-visibility flag, the drawable id of the checked icon,
 * and a plain slot for a category result.
 */
package com.brataren.shiguangjiniance.databind.remind;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.ResultFactory;

public class CategoryViewModel extends ViewModel {
    /**
     * Plain public field that bound views do not observe; it stays null until assigned.
     */
    public ResultFactory.GetCategoryInfoResult categoryDeleted;
    public final ObservableBoolean listVisibled = new ObservableBoolean();
    public final ObservableInt checkedIcon = new ObservableInt();

    public CategoryViewModel(){
        // Starts checkedIcon at the select_sort drawable id, so a bound image has a resource
        // before any selection changes it.
        checkedIcon.set(R.drawable.select_sort);
    }

}
