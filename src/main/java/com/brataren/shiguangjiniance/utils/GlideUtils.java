/*
 * Wraps two Glide requests: a circle-cropped avatar with a fixed fallback drawable, and a
 * center-cropped image with rounded corners. Both return quietly when context is null and load
 * into the ImageView asynchronously.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.brataren.shiguangjiniance.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 圆角半径（dp）
     */
    private static final int ROUND_RADIUS_DP = 6;

    private GlideUtils() {
    }

    /**
     * 圆形图片（头像）；网址为空或加载失败时显示默认头像
     */
    public static void loadCircleImg(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.head_icon).error(R.drawable.head_icon))
                .into(imageView);
    }

    /**
     * 居中裁剪的圆角图片。model 为网址、本地路径或资源 id；placeholder 为加载中/失败时显示的资源，0 表示不显示。
     */
    public static void loadRoundImg(Context context, Object model, ImageView imageView, int placeholder) {
        if (context == null) {
            return;
        }
        // dp to px with the system display density, rounded to nearest: 6 dp at density 2.75 is
        // 16.5, plus 0.5 gives 17.
        int radius = (int) (ROUND_RADIUS_DP * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image; in the other order they could be cropped away.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        // 0 is the no-placeholder value, so no loading or error drawable is set.
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        // An Integer goes to load(Integer) so Glide treats it as a resource id; any other model,
        // such as a String url or path, goes to load(Object).
        RequestBuilder<Drawable> builder = model instanceof Integer
                ? Glide.with(context).load((Integer) model) : Glide.with(context).load(model);
        builder.apply(options).into(imageView);
    }
}
