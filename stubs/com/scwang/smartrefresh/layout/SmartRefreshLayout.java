// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), not served by any registry: only what the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view and a header above it (the layout's ClassicsHeader child, or one made
 * here). Pulling down while the content is at its top drags both down; releasing past the header's
 * height starts a refresh (only with a listener set), which stays until finishRefresh().
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private ClassicsHeader mHeader;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private final int mTouchSlop;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mStartOffset;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When the XML gives no ClassicsHeader, this stub adds one; the library instead uses its
        // default header creator, which makes a BezierRadarHeader unless the app installs a
        // different creator.
        if (mHeader == null) {
            addView(new ClassicsHeader(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a ClassicsHeader becomes the header here, and the first other child becomes the
        // content, so any other header type would be taken as content; the library accepts any
        // RefreshHeader implementation as the header.
        if (mHeader == null && child instanceof ClassicsHeader) {
            mHeader = (ClassicsHeader) child;
        } else if (mContent == null && !(child instanceof ClassicsHeader)) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mHeader) {
            mHeader = null;
        } else if (child == mContent) {
            mContent = null;
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            if (mHeader != null) {
                mHeader.setState(ClassicsHeader.STATE_FINISH);
            }
            // The header slides back at once here; the library keeps it open with the finish text
            // for a short moment first.
            animateTo(0);
        }
        return this;
    }

    /** Shows the header and starts a refresh as if the user had pulled; false if one is running. */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mRefreshing = true;
        if (mHeader != null) {
            mHeader.setState(ClassicsHeader.STATE_REFRESHING);
        }
        animateTo(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private int headerHeight() {
        return mHeader == null ? 0 : Math.max(mHeader.getMeasuredHeight(), mHeader.getMinimumHeight());
    }

    private void moveTo(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    private boolean canContentScrollUp() {
        return mContent != null && mContent.canScrollVertically(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragging = false;
                mDownY = ev.getY();
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && !mRefreshing
                        && ((dy > mTouchSlop && !canContentScrollUp()) || (mOffset > 0 && Math.abs(dy) > mTouchSlop))) {
                    mDragging = true;
                    mDownY = ev.getY();
                    mStartOffset = mOffset;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // The content loses this gesture from here on.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                if (mDragging) {
                    float offset = Math.max(0, mStartOffset + dy * DRAG_RATE);
                    moveTo(Math.min(offset, getHeight() > 0 ? getHeight() : offset));
                    if (mHeader != null) {
                        mHeader.setState(mOffset >= headerHeight() ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= headerHeight() && mRefreshListener != null
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return mDragging || super.dispatchTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            contentWidth = mContent.getMeasuredWidth() + padH + lp.leftMargin + lp.rightMargin;
            contentHeight = mContent.getMeasuredHeight() + padV + lp.topMargin + lp.bottomMargin;
        }
        if (mHeader != null) {
            measureChild(mHeader, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(Math.max(contentWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            int h = mHeader.getMeasuredHeight();
            mHeader.layout(left, top - h, left + mHeader.getMeasuredWidth(), top);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
