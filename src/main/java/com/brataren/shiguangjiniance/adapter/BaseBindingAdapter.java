/*
 * Generic RecyclerView adapter that inflates item layouts through data binding and hands each
 * row's binding and model to a subclass. A subclass supplies the layout id for a view type and
 * fills the row in onBindItem, while the base class owns the list and the inflate-then-bind flow.
 */
package com.brataren.shiguangjiniance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {

    protected List<M> mList = new ArrayList<>();
    protected Context mContext;

    public BaseBindingAdapter(Context context) {
        mContext = context;
    }

    public List<M> getList() {
        return mList;
    }

    public void setList(List<M> list) {
        // Stores the given list reference and triggers no refresh, so the view updates only when
        // the caller notifies the adapter.
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutResId(viewType), parent, false);
        return new BaseBindingViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads back the binding attached to the row root in onCreateViewHolder, and the generic
        // call types it as B.
        onBindItem(DataBindingUtil.getBinding(holder.itemView), mList.get(position), holder);
    }

    protected abstract void onBindItem(B binding, M item, RecyclerView.ViewHolder viewHolder);

    protected abstract int getLayoutResId(int viewType);

    public class BaseBindingViewHolder extends RecyclerView.ViewHolder {
        BaseBindingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
