/*
 * Small file helpers plus saving a Bitmap as a JPEG into a MyDays folder under DCIM. On Android Q
 * and later the image goes through a MediaStore insert with a relative path, so no file path is
 * needed. On older versions it is written straight into the public DCIM directory and then passed
 * to refreshAlbum so the media scanner indexes it. IOExceptions and runtime exceptions both turn
 * into false.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件与相册
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Null or empty path gives null rather than a File.
     */
    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 通知媒体库扫描该文件，使其出现在相册中
     */
    public static void refreshAlbum(String path, Context context) {
        if (TextUtils.isEmpty(path) || context == null) {
            return;
        }
        // Uses the application context, not the caller; null mime types let the scanner infer the
        // type, and the null callback means the result is not reported.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * 把图片以 JPEG 存入相册（DCIM/MyDays），返回是否成功
     */
    public static boolean saveFileToDCIM(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        // Name from the current time in ms, shared by both branches.
        String fileName = System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/MyDays");
                // insert returns null when the entry can't be created, reported as false before
                // any bytes are written.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // A null stream or a failed compress gives false; 100 is the top of the JPEG
                    // quality scale.
                    return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            // Reached only below Q, since the Q branch returns in every case.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyDays");
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, fileName);
            boolean saved;
            try (OutputStream out = new FileOutputStream(file)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            // Runs after the stream is closed, so the scanner sees the finished file, and runs
            // even when compress returned false.
            refreshAlbum(file.getAbsolutePath(), context);
            return saved;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
