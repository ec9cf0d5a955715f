/*
 * Returns the stored OAID preference, first creating and saving a random id when the stored value
 * is empty.
 */
package com.brataren.shiguangjiniance.utils.uuid;

import android.text.TextUtils;

import com.brataren.shiguangjiniance.utils.SPUtils;

import java.util.UUID;

/**
 * 设备标识：首次取用时生成随机 id 存入偏好，之后本次安装内保持不变。
 */
public class UUidUtils {

    private static final String KEY_OAID = "OAID";

    private UUidUtils() {
    }

    /**
     * synchronized so two first callers can't create and store different ids.
     */
    public static synchronized String getOaid() {
        String oaid = SPUtils.getInstance().getString(KEY_OAID);
        if (TextUtils.isEmpty(oaid)) {
            // A random UUID without dashes, 32 hex characters.
            oaid = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().put(KEY_OAID, oaid);
        }
        return oaid;
    }
}
