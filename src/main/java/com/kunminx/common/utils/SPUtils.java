package com.kunminx.common.utils;

/**
 * 偏好设置。与应用的 com.brataren.shiguangjiniance.utils.SPUtils 读写同一份 SharedPreferences，
 * 两边写入的键互相可见。
 */
public class SPUtils {

    private static final SPUtils S_INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return S_INSTANCE;
    }

    private static com.brataren.shiguangjiniance.utils.SPUtils prefs() {
        return com.brataren.shiguangjiniance.utils.SPUtils.getInstance();
    }

    public void put(String key, String value) {
        prefs().put(key, value);
    }

    /**
     * Returns "" for an absent key.
     */
    public String getString(String key) {
        return prefs().getString(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
