/*
 * After the normal ImageView measure, resizes one side from the drawable's intrinsic
 * width-to-height ratio. It acts only when exactly one side has an exact spec.
 */
package com.brataren.shiguangjiniance.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that keeps its picture's width:height ratio: when one side is exact and the other
 * is not, the other side follows the drawable's ratio (capped by an at-most limit).
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();
        // Without a drawable, or with no intrinsic size, there is no ratio and the normal measure
        // stands.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        float ratio = d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
            // For example, a 400x200 drawable (ratio 2) in an exact width of 300 gives h = 150;
            // under an at-most height of 100 it becomes 100, and the ratio is then not kept.
            h = Math.round(w / ratio);
            if (hMode == MeasureSpec.AT_MOST) h = Math.min(h, MeasureSpec.getSize(heightMeasureSpec));
        } else if (hMode == MeasureSpec.EXACTLY && wMode != MeasureSpec.EXACTLY) {
            w = Math.round(h * ratio);
            if (wMode == MeasureSpec.AT_MOST) w = Math.min(w, MeasureSpec.getSize(widthMeasureSpec));
        } else {
            // Both sides exact, or neither, keeps the size the superclass measured.
            return;
        }
        setMeasuredDimension(w, h);
    }
}
