// Stand-in for the maker's com.boniu.byutils AppUtils, not served by any registry: only what the app calls.
package com.boniu.byutils.utils;

import android.content.Context;

public class AppUtils {

    /** The system status bar height in pixels, 0 if the platform does not define it. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
