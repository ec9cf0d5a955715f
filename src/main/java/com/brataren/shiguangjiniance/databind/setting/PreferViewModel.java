/*
 * Holds one observable flag, notifierChecked, which starts false, for a preference toggle to bind
 * to.
 */
package com.brataren.shiguangjiniance.databind.setting;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class PreferViewModel extends ViewModel {
    public final ObservableBoolean notifierChecked=new ObservableBoolean();
}
