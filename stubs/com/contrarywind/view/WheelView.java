// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), not served by any registry: only what the app and the time picker call.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel: the selected item sits in the middle between two divider lines, the items
 * around it fade out. Dragging or flinging scrolls it, a tap above or below the middle moves
 * the selection by that many rows; it always comes to rest on an item and then reports a changed
 * selection to the OnItemSelectedListener. setCurrentItem does not report.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mDividerColor = 0xFFD5D5D5;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private String mLabel;
    private boolean mCenterLabel = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    private VelocityTracker mVelocity;
    /** Scroll position in pixels: the middle shows item mScrollY / mItemHeight. */
    private int mScrollY;
    /** The item last settled on (or set), to report only changes. */
    private int mSelected;
    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                invalidate();
            }
            if (mScroller.isFinished()) {
                settle();
            } else {
                postOnAnimation(this);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2.2f);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFling = config.getScaledMinimumFlingVelocity();
        mMaxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        setCurrentItem(mSelected);
        requestLayout();
    }

    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        int count = count();
        mSelected = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        mScrollY = mSelected * mItemHeight;
        invalidate();
    }

    /** The item in the middle now (while scrolling too). */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round((float) mScrollY / mItemHeight);
        return mCyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        setCurrentItem(getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Colour of the two lines around the middle item; 0 (transparent) draws none. */
    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    /** A unit shown after the items, e.g. "年". */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** true: only the middle item carries the label; false: every item does. */
    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private String itemText(int index, boolean center) {
        Object item = mAdapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (mLabel != null && (center || !mCenterLabel)) {
            text += mLabel;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int count = count();
        float widest = 0;
        for (int i = 0; i < count && i < 200; i++) {
            widest = Math.max(widest, mPaint.measureText(itemText(i, true)));
        }
        width += (int) widest + mItemHeight / 2;
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float half = mItemHeight / 2f;
        if (Color.alpha(mDividerColor) != 0) {
            mPaint.setColor(mDividerColor);
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mPaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mPaint);
        }
        int count = count();
        if (count == 0) {
            return;
        }
        float position = (float) mScrollY / mItemHeight;
        int rows = (int) Math.ceil(centerY / mItemHeight) + 1;
        int first = (int) Math.floor(position) - rows;
        int last = (int) Math.ceil(position) + rows;
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2f;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (mCyclic) {
                index = Math.floorMod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + (i - position) * mItemHeight;
            float distance = Math.abs(y - centerY);
            boolean center = distance < half;
            int color = center ? mTextColorCenter : mTextColorOut;
            float fade = center ? 1f : Math.max(0.15f, 1f - distance / (centerY + half));
            mPaint.setColor(color);
            mPaint.setAlpha((int) (Color.alpha(color) * fade));
            canvas.drawText(itemText(index, center), getWidth() / 2f, y - textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mScrollStep);
                mDownY = y;
                mLastY = y;
                mMoved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(y - mDownY) > mTouchSlop) {
                    // The whole way from the touch-down counts once it is a drag.
                    mMoved = true;
                    mLastY = mDownY;
                }
                if (mMoved) {
                    // Whole pixels only; the remainder stays in mLastY for the next move.
                    int dy = (int) (y - mLastY);
                    mScrollY = clamp(mScrollY - dy);
                    mLastY += dy;
                    invalidate();
                } else {
                    mLastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                    int rows = Math.round((y - getHeight() / 2f) / mItemHeight);
                    scrollTo(Math.round((float) mScrollY / mItemHeight) + rows);
                } else {
                    mVelocity.computeCurrentVelocity(1000, mMaxFling);
                    int velocity = (int) mVelocity.getYVelocity();
                    if (Math.abs(velocity) > mMinFling) {
                        fling(-velocity);
                    } else {
                        settle();
                    }
                }
                recycleVelocity();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocity() {
        if (mVelocity != null) {
            mVelocity.recycle();
            mVelocity = null;
        }
    }

    private int clamp(int scrollY) {
        return mCyclic ? scrollY : Math.max(0, Math.min(scrollY, (count() - 1) * mItemHeight));
    }

    private void fling(int velocity) {
        int min = mCyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = mCyclic ? Integer.MAX_VALUE / 2 : (count() - 1) * mItemHeight;
        mScroller.fling(0, mScrollY, 0, velocity, 0, 0, min, max);
        mScroller.setFinalY(clamp(Math.round((float) mScroller.getFinalY() / mItemHeight) * mItemHeight));
        postOnAnimation(mScrollStep);
    }

    /** Scrolls smoothly so that row (unwrapped) sits in the middle. */
    private void scrollTo(int row) {
        int target = clamp(row * mItemHeight);
        mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 250);
        postOnAnimation(mScrollStep);
    }

    /** Snaps to the nearest item; once resting on one, reports it if it changed. */
    private void settle() {
        int row = Math.round((float) mScrollY / mItemHeight);
        if (mScrollY != clamp(row * mItemHeight)) {
            scrollTo(row);
            return;
        }
        int index = getCurrentItem();
        mScrollY = index * mItemHeight;
        invalidate();
        if (index != mSelected) {
            mSelected = index;
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }
}
