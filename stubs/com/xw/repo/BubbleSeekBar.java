// Stand-in for BubbleSeekBar (com.xw.repo), not served by any registry: only what the app calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar: a track, the filled part up to the thumb, and the thumb with the value
 * drawn above it while dragging. The range is android:min..android:max, 0..255 when not given
 * (the app uses the value as an alpha). Dragging or setProgress reports to the listener.
 */
public class BubbleSeekBar extends View {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMin;
    private final float mMax;
    private float mProgress;
    private boolean mDragging;
    private OnProgressChangedListener mListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // This stub reads android:min and android:max and falls back to 0..255; the library takes
        // its range from its own bsb_min and bsb_max attributes, which default to 0..100.
        mMin = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        mMax = attrs == null ? 255 : attrs.getAttributeIntValue(ANDROID, "max", 255);
        mProgress = mMin;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setProgress(float progress) {
        update(progress, false);
        if (mListener != null) mListener.getProgressOnFinally(this, getProgress(), mProgress, false);
    }

    private void update(float progress, boolean fromUser) {
        float p = Math.max(mMin, Math.min(mMax, progress));
        if (p == mProgress) return;
        mProgress = p;
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, getProgress(), mProgress, fromUser);
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (40 * mDensity) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
        float x = mMax > mMin ? left + (right - left) * (mProgress - mMin) / (mMax - mMin) : left;
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(left, cy, right, cy, mPaint);
        mPaint.setColor(0xFF60C4FC);
        canvas.drawLine(left, cy, x, cy, mPaint);
        canvas.drawCircle(x, cy, mDragging ? thumbRadius() * 1.3f : thumbRadius(), mPaint);
        // The library shows the value in a separate bubble window that floats over the thumb; this
        // stub only draws the number above the thumb, inside its own bounds.
        if (mDragging) {
            canvas.drawText(String.valueOf(getProgress()), x, cy - thumbRadius() * 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // A touch anywhere on the bar moves the thumb to the finger here; by default the
                // library starts a drag only from the thumb, and jumps to a tapped point only when
                // bsb_touch_to_seek is set.
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) updateFromTouch(event.getX());
                mDragging = false;
                invalidate();
                if (mListener != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                    }
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateFromTouch(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) return;
        float fraction = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        update(mMin + fraction * (mMax - mMin), true);
    }
}
