// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry: only what the app calls.
package com.huantansheng.easyphotos.utils.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Writes bitmap as dirPath/fileName.png on a background thread, then calls back on the main
     * thread. With notifyMedia the file is also handed to the media scanner so galleries list it.
     */
    public static void saveBitmapToDir(final Activity act, final String dirPath, final String fileName,
                                       final Bitmap bitmap, final boolean notifyMedia, final SaveBitmapCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    act.runOnUiThread(callBack::onCreateDirFailed);
                    return;
                }
                final File file = new File(dir, fileName + ".png");
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("Bitmap could not be encoded");
                    }
                } catch (final IOException e) {
                    file.delete();
                    act.runOnUiThread(() -> callBack.onIOFailed(e));
                    return;
                }
                if (notifyMedia) {
                    MediaScannerConnection.scanFile(act.getApplicationContext(),
                            new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
                }
                act.runOnUiThread(() -> callBack.onSuccess(file));
            }
        }, "easyphotos-save").start();
    }
}
