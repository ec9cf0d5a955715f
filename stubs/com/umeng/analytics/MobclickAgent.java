// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), an analytics service: the
// served analytics 8.0.0 needs common 2.x, whose classes a JVM refuses to verify, so the app's
// page-time reports go nowhere here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
