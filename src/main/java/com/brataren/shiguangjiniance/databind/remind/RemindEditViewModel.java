/*
 * Holds the form state for creating or editing a reminder: the title, the category, the target
 * date in solar and lunar form, the repeat and notify modes, the calendar type, the remaining days
 * and the weekday. All fields are observable, so views bound two-way follow edits, and the
 * constructor seeds the text fields a form shows first.
 */
package com.brataren.shiguangjiniance.databind.remind;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class RemindEditViewModel extends ViewModel {
    /**
     * Starts false, so the delete button stays hidden until a caller sets it.
     */
    public final ObservableBoolean btnDeleteVisibled = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> category = new ObservableField<>();
    public final ObservableField<String> aimDate = new ObservableField<>();
    public final ObservableField<String> lunarAim = new ObservableField<>();
    public final ObservableField<String> solarAim = new ObservableField<>();
    public final ObservableField<String> repeatMode = new ObservableField<>();
    public final ObservableField<String> notifyType = new ObservableField<>();
    public final ObservableField<String> calendarType = new ObservableField<>();
    /**
     * Held as a boxed Integer and never set in the constructor, so it is null until assigned;
     * anything that unboxes it must allow for null.
     */
    public final ObservableField<Integer> surplusDay = new ObservableField<>();
    public final ObservableField<String> week = new ObservableField<>();
    /**
     * Seeds the text fields with fixed labels or empty strings, so those bound views never start
     * from null, and sets calendarType to SOLAR. aimDate, surplusDay and week are left null.
     */
    public RemindEditViewModel(){
        title.set("");
        category.set("全部");
        notifyType.set("不提醒");
        repeatMode.set("不重复");
        lunarAim.set("");
        solarAim.set("");
        calendarType.set("SOLAR");
    }




}
