/*
 * Holds the observable state for a reminder summary: remindTitle, remindDays, remindHas and
 * remindDate are strings that stay null until set, and containerShow is a flag that starts false.
 */
package com.brataren.shiguangjiniance.databind.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    public final ObservableField<String> remindTitle = new ObservableField<>();
    public final ObservableField<String> remindDays = new ObservableField<>();
    public final ObservableField<String> remindHas = new ObservableField<>();
    public final ObservableField<String> remindDate = new ObservableField<>();
    public final ObservableBoolean containerShow = new ObservableBoolean();
}
