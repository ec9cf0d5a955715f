/*
 * Measures the RecyclerView from its first item, then pads it so the end items can reach the
 * middle. Layout and every scroll step call scaleChildren, which sizes each child by its distance
 * from the middle. The snap helper is attached when the view joins a window, and each time
 * scrolling goes idle the view it would snap to is reported to the listener.
 */
package com.brataren.shiguangjiniance.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A wheel-style picker list: the RecyclerView is sized to show itemCount items, any item can
 * snap to the middle, items shrink (and with isAlpha fade) towards scale the farther they are
 * from the middle, and when scrolling stops the listener gets the middle item.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    /**
     * onMeasure writes padding and clip settings to this view, so it should be the same
     * RecyclerView this manager lays out.
     */
    private final RecyclerView mRecyclerView;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    /**
     * Number of items the measured length should hold; zero or less skips the custom measuring and
     * uses LinearLayoutManager's own.
     */
    private final int mItemCount;
    /**
     * Size factor an item gets at half the list's length from the middle or farther; the middle
     * item gets 1.
     */
    private final float mScale;
    private final boolean mIsAlpha;
    private OnSelectedViewListener mListener;

    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        mRecyclerView = recyclerView;
        mItemCount = itemCount;
        mScale = scale;
        mIsAlpha = isAlpha;
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A LinearSnapHelper throws if the view already has another fling listener; after the
        // first attach the helper is that listener itself, so a re-attach skips this too.
        if (view.getOnFlingListener() == null) mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turning auto-measure off makes RecyclerView call the onMeasure below instead of
        // measuring by laying out its children.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getItemCount() == 0 || mItemCount <= 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only position 0 is measured, so every item is taken to be the same size as the first.
        View item = recycler.getViewForPosition(0);
        measureChildWithMargins(item, 0, 0);
        int itemW = getDecoratedMeasuredWidth(item);
        int itemH = getDecoratedMeasuredHeight(item);
        recycler.recycleView(item);
        boolean vertical = getOrientation() == VERTICAL;
        // Along the scroll axis the wanted size is one item times mItemCount; across it, one item
        // plus padding. chooseSize lets an exact spec win and caps by an at-most one.
        int w = vertical ? chooseSize(widthSpec, itemW + getPaddingLeft() + getPaddingRight(), getMinimumWidth())
                : chooseSize(widthSpec, itemW * mItemCount, getMinimumWidth());
        int h = vertical ? chooseSize(heightSpec, itemH * mItemCount, getMinimumHeight())
                : chooseSize(heightSpec, itemH + getPaddingTop() + getPaddingBottom(), getMinimumHeight());
        setMeasuredDimension(w, h);
        // Padding of half the free space on both ends lets the first and last item reach the middle.
        if (vertical) {
            // For example, items 40px high and mItemCount 5 give h = 200, so pad = (200 - 40) / 2
            // = 80 at top and bottom.
            int pad = Math.max(0, (h - itemH) / 2);
            // Padding is set only when it differs, so repeated measure passes do not keep
            // resetting the same values.
            if (mRecyclerView.getPaddingTop() != pad || mRecyclerView.getPaddingBottom() != pad) {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), pad, mRecyclerView.getPaddingRight(), pad);
            }
        } else {
            int pad = Math.max(0, (w - itemW) / 2);
            if (mRecyclerView.getPaddingLeft() != pad || mRecyclerView.getPaddingRight() != pad) {
                mRecyclerView.setPadding(pad, mRecyclerView.getPaddingTop(), pad, mRecyclerView.getPaddingBottom());
            }
        }
        // Without this, items scrolled into the padding area would be clipped instead of drawn.
        mRecyclerView.setClipToPadding(false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Runs after each scroll step, so sizes follow the finger and the snap animation rather
        // than updating only at layout.
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        float mid = vertical ? getHeight() / 2f : getWidth() / 2f;
        // Before the first layout the size is 0; returning here avoids dividing by zero below.
        if (mid <= 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // closeness is 1 at the middle and falls to 0 at mid pixels away. With a height of 200
            // (mid 100), a child centred at 150 and mScale 0.6: closeness 0.5, so s = 0.6 + 0.4 *
            // 0.5 = 0.8.
            float closeness = Math.max(0f, 1f - Math.abs(center - mid) / mid);
            float s = mScale + (1f - mScale) * closeness;
            child.setScaleX(s);
            child.setScaleY(s);
            // Alpha reuses the scale value, so with an mScale of 0.6 edge items are 60% opaque.
            if (mIsAlpha) child.setAlpha(s);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            // The snapped view is the one nearest the middle once scrolling has settled; null
            // means nothing to report.
            View view = mSnapHelper.findSnapView(this);
            if (view != null) mListener.onSelectedView(view, getPosition(view));
        }
    }
}
