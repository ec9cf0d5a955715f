// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util), not served by any registry: only what the app calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    /** The height of the display the app's windows use, in pixels. */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
