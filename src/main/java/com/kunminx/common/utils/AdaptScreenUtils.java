package com.kunminx.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿尺寸缩放 pt 单位。设计稿宽（或高）为 N pt 时，N pt 正好铺满屏幕宽（或高）。
 * 只改 xdpi，dp/sp 不受影响。
 */
public class AdaptScreenUtils {

    private AdaptScreenUtils() {
    }

    /**
     * 以设计稿宽度 designWidth (pt) 适配
     */
    public static Resources adaptWidth(Resources resources, int designWidth) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.xdpi = dm.widthPixels * 72f / designWidth;
        return resources;
    }

    /**
     * 以设计稿高度 designHeight (pt) 适配
     */
    public static Resources adaptHeight(Resources resources, int designHeight) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.xdpi = dm.heightPixels * 72f / designHeight;
        return resources;
    }
}
