package com.brataren.shiguangjiniance.utils.shanyan;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the one-key login page, whose SDK takes sizes in dp.
 */
public class AbScreenUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param isDp true gives the width in dp, false in pixels
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return isDp ? (int) (metrics.widthPixels / metrics.density) : metrics.widthPixels;
    }
}
