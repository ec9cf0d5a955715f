// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry: the image loader an album is given.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/** Loads pictures for an album; implemented by the app (GlideEngine). */
public interface ImageEngine {

    /** Shows the picture at uri in imageView. */
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    /** Decodes the picture at uri at about width x height; may block, so call it off the main thread. */
    Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception;
}
