/*
 * Ties an inflated adapter_moment_add_image tree to ivThumb and btnClose and routes their clicks
 * to the ClickProxy variable. The constructor creates two click callbacks with source ids 1 and 2,
 * and the first rebind after invalidateAll installs them on the views. A tap then lands in
 * _internalCallbackOnClick, which reads the current mItem and mClick, so later calls to setItem or
 * setClick change what a tap sends without touching the views again. Each setter sets its own
 * dirty bit, but executeBindings acts only on bit 0x4, the one invalidateAll sets.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds adapter_moment_add_image. Clicks call click.itemClick(item), click.deleteImage(item)
 * (ignored while the variable is null).
 */
public class AdapterMomentAddImageBindingImpl extends AdapterMomentAddImageBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings locates both views by their binding tags: ivThumb in slot 1
        // and btnClose in slot 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public AdapterMomentAddImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterMomentAddImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears those tags once read, so they do not stay on the views.
        this.ivThumb.setTag(null);
        this.btnClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, which is what makes executeBindings attach the listeners;
                // the item and click bits are left clear.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.brataren.shiguangjiniance.BR.item == variableId) {
            setItem((com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel.MomentImage) variable);
        }
        else if (com.brataren.shiguangjiniance.BR.click == variableId) {
            setClick((com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel.MomentImage Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting item does not change any view, because the listeners read mItem at click
            // time. The bit only keeps hasPendingBindings true until the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.item);
        super.requestRebind();
    }
    public void setClick(@Nullable com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x4, so this branch runs once. A
        // later setItem alone leaves 0x1, which skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivThumb.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel.MomentImage item = mItem;
        com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy click = mClick;
        // Both branches skip the call when click is null. item is passed as read and may be null
        // if setItem was never called.
        switch(sourceId) {
            case 1: {
                // click != null
                if ((click) != (null)) {

                    click.itemClick(item);
                }
                break;
            }
            case 2: {
                // click != null
                if ((click) != (null)) {

                    click.deleteImage(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
