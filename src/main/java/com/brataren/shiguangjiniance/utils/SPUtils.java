/*
 * Thin singleton over one private SharedPreferences file, with typed put and get for strings,
 * booleans and longs. Every call goes through sp(), so no preferences object is kept between
 * calls. Writes use apply(), which updates memory at once and saves to disk in the background
 * without reporting failure.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kunminx.common.utils.Utils;

/**
 * 应用偏好设置（一个 SharedPreferences 文件，com.kunminx.common.utils.SPUtils 也读写这一份）。
 * getString 对不存在的键返回 ""。
 */
public class SPUtils {

    /**
     * Changing this name points every call at a different, initially empty store.
     */
    private static final String SP_NAME = "MyDays";

    private static final SPUtils S_INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return S_INSTANCE;
    }

    /**
     * Looked up on every call, so a new Application (as in each Robolectric test) gets its own file.
     */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() returns before the disk write; a read right after already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * No one-argument form exists, so callers always give the default for a missing key.
     */
    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}
