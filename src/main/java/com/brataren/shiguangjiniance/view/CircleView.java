/*
 * Draws a stroked full circle and an arc on top of it, sized to fit the padded area. setProgress
 * stores the sweep and calls invalidate, which makes onDraw repaint. One Paint and one RectF are
 * reused on every draw, with only the colour changed between track and arc.
 */
package com.brataren.shiguangjiniance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring: a light track and an arc from the top, clockwise, sweeping the progress in
 * degrees (0..360).
 */
public class CircleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * 4 dp in pixels, fixed at construction; onDraw also shrinks the oval by it so the centered
     * stroke stays inside the view.
     */
    private final float mStroke;
    private int mProgress;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // E.g. at density 2.0 the stroke is 8 px.
        mStroke = 4 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
        // Round caps extend each arc end by half a stroke past the sweep.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sweep of the arc in degrees, clamped to 0..360. */
    public void setProgress(int degrees) {
        // Clamped: 400 becomes 360 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller padded side minus one stroke, leaving half a stroke on each side; e.g.
        // 100x120 px, no padding, 8 px stroke gives a 92 px circle.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - mStroke;
        // Nothing is drawn when padding and stroke leave no room.
        if (size <= 0) return;
        // Centre of the padded area, so uneven padding shifts the ring.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        mOval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        mPaint.setColor(0xFFE5E5E5);
        // The full 360° track is drawn first so the progress arc paints over it.
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF60C4FC);
        // Canvas angles start at 3 o'clock and grow clockwise, so -90 starts at 12 o'clock;
        // progress 90 ends at 3 o'clock.
        canvas.drawArc(mOval, -90, mProgress, false, mPaint);
    }
}
