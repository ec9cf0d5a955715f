/*
 * Static helpers for pattern-lock screens. One turns a list of dots into a string of grid indices,
 * using the view's dot count as the row width. The other shakes a text view sideways and fires a
 * haptic tick, for example to signal a wrong entry.
 */
package com.brataren.shiguangjiniance.view.patternlock.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    /**
     * A null pattern returns an empty string, and so does an empty list, because the loop never
     * runs.
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }

        final int patternSize = pattern.size();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot dot = pattern.get(i);
            // Each dot becomes row * dotCount + column, appended with no separator. On a 3-wide
            // grid, the dots (0,0), (1,1) and (2,2) give "048".
            result.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return result.toString();
    }

    public static void shock(TextView info) {
        // Every tenth of the run, the offset alternates between -20, 0 and +20 pixels. That makes
        // five swings, and the final keyframe returns the view to 0, so it ends where it started.
        PropertyValuesHolder translationX =
                PropertyValuesHolder.ofKeyframe(
                        View.TRANSLATION_X,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -20),
                        Keyframe.ofFloat(.2f, 0f),
                        Keyframe.ofFloat(.3f, 20),
                        Keyframe.ofFloat(.4f, 0f),
                        Keyframe.ofFloat(.5f, -20),
                        Keyframe.ofFloat(.6f, 0f),
                        Keyframe.ofFloat(.7f, 20),
                        Keyframe.ofFloat(.8f, 0f),
                        Keyframe.ofFloat(.9f, -20),
                        Keyframe.ofFloat(1f, 0f)
                );

        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(
                info,
                translationX
        );
        oa.setDuration(500);

        oa.start();
        // Both flags make the vibration fire even when haptics are turned off for this view or
        // system-wide.
        info.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
