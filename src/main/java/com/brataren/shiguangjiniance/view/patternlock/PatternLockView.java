/*
 * Touch events go through handleMove, which finds the dot under the finger and adds it through
 * addDot and addSingle; those keep mPattern (the order drawn) and mSelected (membership by row and
 * column) in step. mInProgress is set by the first dot and cleared on lift or reset, and onDraw
 * reads all three to draw the path and dots. Geometry comes from the padded area split into equal
 * cells, recomputed on each call from the current size.
 */
package com.brataren.shiguangjiniance.view.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.brataren.shiguangjiniance.view.patternlock.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots the user draws a pattern on by dragging across them. Each dot joins the
 * pattern once; a dot skipped over on a straight line between two picked dots is added too.
 * Listeners hear onStarted, onProgress after each new dot, onComplete when the finger lifts and
 * onCleared when the pattern is reset. The view mode colors the drawn pattern.
 */
public class PatternLockView extends View {

    /** View modes for setViewMode. */
    public static final int CORRECT = 0;
    public static final int AUTO_DRAW = 1;
    public static final int WRONG = 2;

    /**
     * The grid is square, so this one count sets rows, columns and the size of Dot.DOTS and
     * mSelected.
     */
    private static final int DOT_COUNT = 3;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final int COLOR_CORRECT = 0xFF60C4FC;
    private static final int COLOR_WRONG = 0xFFF4511E;

    /**
     * Callbacks loop over a copy of this list, so a listener may add another listener from inside
     * a callback without a ConcurrentModificationException.
     */
    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    private final List<Dot> mPattern = new ArrayList<>();
    /**
     * Indexed [row][column]; true exactly for the dots in mPattern, which makes the "already
     * picked" check constant-time.
     */
    private final boolean[][] mSelected = new boolean[DOT_COUNT][DOT_COUNT];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private int mViewMode = CORRECT;
    /**
     * True from the first dot of a drag until the finger lifts or the pattern is reset; it decides
     * whether onComplete fires and whether the line follows the finger.
     */
    private boolean mInProgress;
    private boolean mTactileFeedback = true;
    private float mTouchX;
    private float mTouchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(3 * mDensity);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** One dot of the grid; the same instance is used for a given row and column. */
    public static class Dot {
        /**
         * Built once in the static block, so every lookup for a row and column returns the same
         * object and patterns can be compared by identity.
         */
        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];

        static {
            for (int r = 0; r < DOT_COUNT; r++) {
                for (int c = 0; c < DOT_COUNT; c++) {
                    DOTS[r][c] = new Dot(r, c);
                }
            }
        }

        private final int mRow;
        private final int mColumn;

        private Dot(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        /**
         * Row or column outside 0..2 throws ArrayIndexOutOfBoundsException.
         */
        static Dot of(int row, int column) {
            return DOTS[row][column];
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }

        @Override
        public String toString() {
            return "(Row = " + mRow + ", Col = " + mColumn + ")";
        }
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        mListeners.add(listener);
    }

    /** With feedback on, the device gives a short haptic tick for each dot added. */
    public void setTactileFeedbackEnabled(boolean enabled) {
        mTactileFeedback = enabled;
    }

    /** CORRECT, AUTO_DRAW or WRONG; colors the pattern currently shown. */
    public void setViewMode(int viewMode) {
        mViewMode = viewMode;
        invalidate();
    }

    /** Clears the drawn pattern, returns to CORRECT mode and tells the listeners onCleared. */
    public void resetPattern() {
        mPattern.clear();
        clearSelection();
        mInProgress = false;
        mViewMode = CORRECT;
        invalidate();
        // Listeners hear onCleared even when the pattern was already empty.
        for (PatternLockViewListener l : new ArrayList<>(mListeners)) l.onCleared();
    }

    private void clearSelection() {
        for (boolean[] row : mSelected) java.util.Arrays.fill(row, false);
    }

    /**
     * Listeners get this snapshot, so dots added later do not change a list they have been handed.
     */
    private List<Dot> copy() {
        return new ArrayList<>(mPattern);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: a side that is not fixed follows the other one (or 240dp when neither is fixed).
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // The default side is 240dp in pixels, for example 720px at density 3, which resolveSize
        // then fits to each spec.
        int w = resolveSize((int) (240 * mDensity), widthMeasureSpec);
        int h = resolveSize((int) (240 * mDensity), heightMeasureSpec);
        if (wMode == MeasureSpec.EXACTLY && hMode != MeasureSpec.EXACTLY) {
            h = resolveSize(w, heightMeasureSpec);
        } else if (hMode == MeasureSpec.EXACTLY && wMode != MeasureSpec.EXACTLY) {
            w = resolveSize(h, widthMeasureSpec);
        } else if (wMode != MeasureSpec.EXACTLY) {
            // Neither side exact: both take the smaller one, so an at-most width of 500 and height
            // of 720 give a 500x500 view.
            w = h = Math.min(w, h);
        }
        setMeasuredDimension(w, h);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    private float dotRadius() {
        // The drawn dot is 12% of the smaller cell side, for example 24px in a 200px cell.
        return Math.min(cellWidth(), cellHeight()) * 0.12f;
    }

    /** The dot whose touch circle (a third of the cell) contains x, y, or null. */
    private Dot hitDot(float x, float y) {
        // The touch circle is larger than the drawn dot: in a 200px cell it has a radius of about
        // 66.7px, against a dot of 24px.
        float hitRadius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                // Squared distances are compared, so no square root is taken; the first dot in row
                // order that matches wins.
                if (dx * dx + dy * dy <= hitRadius * hitRadius) return Dot.of(r, c);
            }
        }
        return null;
    }

    private void addDot(Dot dot) {
        if (!mPattern.isEmpty()) {
            Dot last = mPattern.get(mPattern.size() - 1);
            int dr = dot.getRow() - last.getRow();
            int dc = dot.getColumn() - last.getColumn();
            // dr and dc can only be -2, 0 or 2 for a dot lying on a straight line two steps from
            // the last one, with an unpicked dot halfway. For example, (0,0) to (2,2) gives a
            // middle of (1,1), and (0,0) to (0,2) gives (0,1), while (0,0) to (2,1) has an odd dc
            // and adds none.
            if (dr % 2 == 0 && dc % 2 == 0 && (dr != 0 || dc != 0)) {
                Dot middle = Dot.of(last.getRow() + dr / 2, last.getColumn() + dc / 2);
                // A middle dot already in the pattern is not added again, and the line then simply
                // crosses it.
                if (!mSelected[middle.getRow()][middle.getColumn()]) addSingle(middle);
            }
        }
        addSingle(dot);
    }

    private void addSingle(Dot dot) {
        mSelected[dot.getRow()][dot.getColumn()] = true;
        mPattern.add(dot);
        if (mTactileFeedback) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        List<Dot> progress = copy();
        // Each dot, a filled-in middle one included, sends its own onProgress, so a jump over a
        // middle dot gives two calls.
        for (PatternLockViewListener l : new ArrayList<>(mListeners)) l.onProgress(progress);
    }

    private void handleMove(float x, float y) {
        Dot dot = hitDot(x, y);
        // Points between dots, or over a dot already picked, change nothing; this is what keeps
        // each dot in the pattern once.
        if (dot == null || mSelected[dot.getRow()][dot.getColumn()]) return;
        if (!mInProgress) {
            mInProgress = true;
            for (PatternLockViewListener l : new ArrayList<>(mListeners)) l.onStarted();
        }
        addDot(dot);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        mTouchX = event.getX();
        mTouchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new drawing replaces whatever pattern is still shown.
                if (!mPattern.isEmpty()) resetPattern();
                mViewMode = CORRECT;
                // Stops a scrolling parent from taking over the drag as a scroll gesture partway
                // through.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                handleMove(mTouchX, mTouchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A fast move delivers several batched points; checking each one keeps a quick
                // swipe from passing over a dot without picking it.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    handleMove(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                handleMove(mTouchX, mTouchY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mInProgress) {
                    mInProgress = false;
                    List<Dot> pattern = copy();
                    for (PatternLockViewListener l : new ArrayList<>(mListeners)) l.onComplete(pattern);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag is dropped with onCleared, and onComplete never fires for it; a
                // finished pattern is left as it is.
                if (mInProgress) resetPattern();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only WRONG changes the color, so AUTO_DRAW draws in the same color as CORRECT.
        int color = mViewMode == WRONG ? COLOR_WRONG : COLOR_CORRECT;
        if (!mPattern.isEmpty()) {
            mPath.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Dot d = mPattern.get(i);
                if (i == 0) mPath.moveTo(centerX(d.getColumn()), centerY(d.getRow()));
                else mPath.lineTo(centerX(d.getColumn()), centerY(d.getRow()));
            }
            // While drawing, the path ends with a segment from the last dot to the finger; after
            // lifting it stops at the last dot.
            if (mInProgress) mPath.lineTo(mTouchX, mTouchY);
            mPathPaint.setColor(color);
            // The path is drawn before the dots so that the dots cover the line's joints.
            canvas.drawPath(mPath, mPathPaint);
        }
        float radius = dotRadius();
        for (int r = 0; r < DOT_COUNT; r++) {
            for (int c = 0; c < DOT_COUNT; c++) {
                boolean on = mSelected[r][c];
                mDotPaint.setColor(on ? color : COLOR_NORMAL);
                // Picked dots are drawn at 1.4 times the radius in the mode color, and the rest at
                // the base radius in the grey.
                canvas.drawCircle(centerX(c), centerY(r), on ? radius * 1.4f : radius, mDotPaint);
            }
        }
    }
}
