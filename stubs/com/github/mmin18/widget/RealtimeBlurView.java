// Stand-in for RealtimeBlurView (com.github.mmin18.widget), not served by any registry: only what the app uses (the view itself).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Draws a blurred, tinted copy of what lies behind it in the window. Before each frame the window
 * content (without this view) is drawn into a bitmap scaled down by DOWNSAMPLE, box-blurred, and
 * drawn stretched over the view with a translucent white overlay.
 */
public class RealtimeBlurView extends View {

    private static final int DOWNSAMPLE = 4;
    private static final int OVERLAY_COLOR = 0xAAFFFFFF;

    private final int mBlurRadius;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private Bitmap mBitmap;
    private int[] mLastPixels;
    private View mDecorView;
    private boolean mRendering;

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (isShown() && getWidth() > 0 && getHeight() > 0 && mDecorView != null) {
                // Redraws only when the copy changed, so a still window settles.
                if (capture()) invalidate();
            }
            return true;
        }
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBlurRadius = Math.max(1, (int) (10 * context.getResources().getDisplayMetrics().density) / DOWNSAMPLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mDecorView = getRootView();
        mDecorView.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDecorView != null) {
            mDecorView.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
            mDecorView = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mLastPixels = null;
        super.onDetachedFromWindow();
    }

    private boolean capture() {
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            if (mBitmap != null) mBitmap.recycle();
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] self = new int[2];
        int[] root = new int[2];
        getLocationInWindow(self);
        mDecorView.getLocationInWindow(root);
        mBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(mBitmap);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(root[0] - self[0], root[1] - self[1]);
        mRendering = true;
        try {
            mDecorView.draw(canvas);
        } catch (RuntimeException ignored) {
            // A child that cannot draw into a software canvas leaves the copy unblurred.
        } finally {
            mRendering = false;
        }
        int[] px = new int[w * h];
        mBitmap.getPixels(px, 0, w, 0, 0, w, h);
        boxBlur(px, w, h, mBlurRadius);
        boxBlur(px, w, h, mBlurRadius);
        mBitmap.setPixels(px, 0, w, 0, 0, w, h);
        boolean changed = !java.util.Arrays.equals(px, mLastPixels);
        mLastPixels = px;
        return changed;
    }

    /** One horizontal and one vertical running-sum pass of the given radius. */
    private static void boxBlur(int[] px, int w, int h, int radius) {
        int[] tmp = new int[px.length];
        blurLine(px, tmp, w, h, radius, true);
        blurLine(tmp, px, w, h, radius, false);
    }

    private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            for (int i = -radius; i < len; i++) {
                int add = i + radius;
                if (add < len) {
                    int c = in[index(line, add, w, horizontal)];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
                int drop = i - radius - 1;
                if (drop >= 0) {
                    int c = in[index(line, drop, w, horizontal)];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                if (i >= 0) {
                    out[index(line, i, w, horizontal)] = (int) (a / count) << 24 | (int) (r / count) << 16
                            | (int) (g / count) << 8 | (int) (b / count);
                }
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public void draw(Canvas canvas) {
        // Skipped while the window is being copied, so the view does not blur itself.
        if (!mRendering) super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, mSrc, mDst, mPaint);
        }
        canvas.drawColor(OVERLAY_COLOR);
    }
}
