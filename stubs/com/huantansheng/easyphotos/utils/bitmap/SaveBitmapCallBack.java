// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry: the result of BitmapUtils.saveBitmapToDir.
package com.huantansheng.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

/** Called on the main thread once the bitmap is written, or when writing failed. */
public interface SaveBitmapCallBack {

    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
