/*
 * Holds the state of a pattern-lock screen: an observable tip string, a step counter that starts
 * at 0, a wrongStep counter that starts at 3, and the list of pattern dots entered.
 */
package com.brataren.shiguangjiniance.databind.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;

import java.util.ArrayList;
import java.util.List;

public class LockViewModel extends ViewModel {
    public final ObservableField<String> tip = new ObservableField<>();
    public final ObservableInt step = new ObservableInt();
    public final ObservableInt wrongStep = new ObservableInt();

    /**
     * The reference is final but the contents can change, and the list is not observable, so
     * adding or clearing dots updates no bound view by itself.
     */
    public final List<PatternLockView.Dot> pattern = new ArrayList<>();

    public LockViewModel() {
        tip.set("设置图形密码");
        wrongStep.set(3);
    }


}
