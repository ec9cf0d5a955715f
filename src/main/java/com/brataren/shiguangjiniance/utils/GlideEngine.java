/*
 * Adapts Glide to the ImageEngine interface the album calls for displaying photos and fetching
 * bitmaps, through one lazily created shared instance.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's image loader, backed by Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * volatile is what lets the double-checked lock in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile GlideEngine sInstance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // The outer check skips the lock once created; the inner one stops two threads that both
        // saw null from making two instances.
        if (sInstance == null) {
            synchronized (GlideEngine.class) {
                if (sInstance == null) {
                    sInstance = new GlideEngine();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(uri).into(imageView);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // submit(...).get() blocks until the bitmap is decoded at the given width and height and
        // throws on failure, so it must not run on the main thread.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
