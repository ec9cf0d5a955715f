/*
 * Specializes a binding adapter to a single row layout. The layout id given at construction
 * answers every view-type request, and the item-binding hook is passed unchanged to
 * onSimpleBindItem, which subclasses implement.
 */
package com.brataren.shiguangjiniance.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A BaseBindingAdapter with one row layout for every item.
 */
public abstract class SimpleBaseBindingAdapter<M, B extends ViewDataBinding> extends BaseBindingAdapter<M, B> {

    private final int layout;

    public SimpleBaseBindingAdapter(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // The viewType argument is ignored, so every row is inflated from the same layout.
        return layout;
    }

    @Override
    protected void onBindItem(B binding, M item, RecyclerView.ViewHolder holder) {
        onSimpleBindItem(binding, item, holder);
    }

    protected abstract void onSimpleBindItem(B binding, M item, RecyclerView.ViewHolder holder);
}
