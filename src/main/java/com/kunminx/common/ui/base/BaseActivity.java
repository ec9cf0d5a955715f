/*
 * Base activity that adds a debuggable-build check, toast helpers, and screen adaptation applied
 * to every Resources lookup.
 */
package com.kunminx.common.ui.base;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.kunminx.common.utils.AdaptScreenUtils;
import com.kunminx.common.utils.ScreenUtils;

/**
 * 提供调试判断、屏幕适配和 Toast 的基础 Activity
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * 判断应用是否是 Debug 模式
     */
    public boolean isDebug() {
        // True when the FLAG_DEBUGGABLE bit is set in the application's flags.
        return getApplicationContext().getApplicationInfo() != null &&
                (getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public Resources getResources() {
        // The choice is made on every call: portrait adapts to a 360-unit width and landscape to a
        // 640-unit height, so a rotation changes which scale is used.
        if (ScreenUtils.isPortrait()) {
            return AdaptScreenUtils.adaptWidth(super.getResources(), 360);
        }
        return AdaptScreenUtils.adaptHeight(super.getResources(), 640);
    }

    /**
     * 使用长时间显示（Toast）
     */
    public void showLongToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 使用短时间显示（Toast）
     */
    public void showShortToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
