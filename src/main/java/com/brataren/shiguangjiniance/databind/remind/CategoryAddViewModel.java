/*
 * Holds a category title for a form to bind to; it stays null until a view or caller sets it.
 */
package com.brataren.shiguangjiniance.databind.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class CategoryAddViewModel extends ViewModel {
    public final ObservableField<String> title = new ObservableField<>();

}
