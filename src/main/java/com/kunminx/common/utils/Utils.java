/*
 * Keeps one process-wide Application in a static field for helpers that have no Context. init
 * stores it; otherwise getApp fills it once by reflection on ActivityThread.currentApplication and
 * throws IllegalStateException when that fails or yields null.
 */
package com.kunminx.common.utils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * 持有 Application，供不便传 Context 的工具类使用。App.onCreate 中调用 init。
 */
public class Utils {

    @SuppressLint("StaticFieldLeak")
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    /**
     * Falls back to the process's current Application when init has not run yet.
     */
    public static Application getApp() {
        if (sApp == null) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                // Any reflection failure is rethrown as IllegalStateException with its cause
                // attached; a null result is checked separately below.
                sApp = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Utils.init(Application) has not been called", e);
            }
            if (sApp == null) {
                throw new IllegalStateException("Utils.init(Application) has not been called");
            }
        }
        return sApp;
    }
}
