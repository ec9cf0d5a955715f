// Stand-in for the maker's com.boniu.byutils BitmapUtils, not served by any registry: only what the app calls.
package com.boniu.byutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /** Decodes an image from the app's assets, e.g. "white/white3.png"; null if it is missing. */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
