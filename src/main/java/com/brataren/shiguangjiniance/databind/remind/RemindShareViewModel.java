package com.brataren.shiguangjiniance.databind.remind;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

/**
 * Texts of the reminder share card: title, date line, the "还有/已经" word, the day count and its unit.
 */
public class RemindShareViewModel extends ViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> day = new ObservableField<>();
    public final ObservableField<String> has = new ObservableField<>();
    public final ObservableField<String> days = new ObservableField<>();
}
