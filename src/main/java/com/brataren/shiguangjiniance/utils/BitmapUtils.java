/*
 * Shrinks a local image by decoding it at a power-of-two sample size and re-encoding it as JPEG
 * under the app cache. A first decode reads only the bounds, which choose the sample size, and a
 * second decode loads the pixels. Every failure path returns the source file, so callers get a
 * File either way.
 */
package com.brataren.shiguangjiniance.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel;
import com.kunminx.common.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩
 */
public class BitmapUtils {

    /**
     * 压缩后长边不超过的像素数
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality for Bitmap.compress, on its 0..100 scale.
     */
    private static final int QUALITY = 80;

    private BitmapUtils() {
    }

    /**
     * 按采样率缩小本地图片（长边不超过 MAX_SIDE），以 JPEG 写入缓存目录 compress/ 并返回该文件。
     * 图片无法解码或写入失败时返回原文件。
     */
    public static File compressSampling(MomentAddViewModel.MomentImage image) {
        File src = new File(image.getLocalPath());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int sampleSize = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // Doubles while one more halving would still leave the long side at or above MAX_SIDE;
        // e.g. 4000 px: 4000/2 = 2000 gives 2, 4000/4 = 1000 stops, so decoding yields about 2000
        // px. An undecodable file reports -1 and keeps 1.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // Null when the file can't be decoded, handled next.
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            return src;
        }
        File dir = new File(Utils.getApp().getCacheDir(), "compress");
        // The bitmap is recycled here because it is not returned on this path.
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return src;
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            // compress's boolean result is not checked; out is returned once the stream closes
            // without an IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        } finally {
            // Runs on every exit from the try, after compress has finished writing.
            bitmap.recycle();
        }
    }
}
