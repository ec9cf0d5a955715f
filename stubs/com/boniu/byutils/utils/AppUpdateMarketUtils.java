// Stand-in for the maker's com.boniu.byutils AppUpdateMarketUtils, not served by any registry: only what the app calls.
package com.boniu.byutils.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppUpdateMarketUtils {

    /**
     * Opens the update link in whatever handles it (browser or store). The brand and the market
     * flag are accepted as the app passes them; no store-specific routing is done.
     */
    public static void updateRight(Context context, String brand, String linkUrl, String marketFlag) {
        if (TextUtils.isEmpty(linkUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing can open the link
        }
    }
}
