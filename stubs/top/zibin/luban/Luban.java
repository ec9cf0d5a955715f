// Stand-in for Luban (top.zibin.luban), not served by any registry: only what the app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image compression: writes a smaller JPEG copy of the image into the target dir. The decode is
 * sampled down so the long side is at most MAX_SIDE, EXIF rotation is applied, and the result is
 * encoded at QUALITY.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private File mFile;
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(File file) {
            mFile = file;
            return this;
        }

        /** Files of at most this many KB are handed back as they are. */
        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        /** Where the copy goes; the app's cache dir when not set. */
        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        /** Compresses on a background thread; the listener hears onStart, then onSuccess or onError. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            main.post(() -> {
                if (listener != null) listener.onStart();
            });
            new Thread(() -> {
                try {
                    final File out = compress();
                    main.post(() -> {
                        if (listener != null) listener.onSuccess(out);
                    });
                } catch (final Throwable e) {
                    main.post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            if (mFile == null || !mFile.isFile()) throw new IOException("No image file: " + mFile);
            String path = mFile.getAbsolutePath();
            if ((mPredicate != null && !mPredicate.apply(path)) || mFile.length() <= mIgnoreKb * 1024L) {
                return mFile;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) throw new IOException("Not a decodable image: " + path);
            // This stub only doubles the sample size while the halved long side is still at least
            // MAX_SIDE, then scales the bitmap down to MAX_SIDE. Luban instead picks the sample
            // size from the aspect ratio and long side, and applies no further scaling.
            int sample = 1;
            while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) throw new IOException("Not a decodable image: " + path);
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            Matrix matrix = new Matrix();
            if (longSide > MAX_SIDE) matrix.postScale((float) MAX_SIDE / longSide, (float) MAX_SIDE / longSide);
            int degrees = rotation(path);
            if (degrees != 0) matrix.postRotate(degrees);
            if (!matrix.isIdentity()) {
                Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            // With no target dir, this stub writes straight into the cache dir, unlike Luban,
            // which uses a luban_disk_cache folder inside it.
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("JPEG encoding failed");
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
