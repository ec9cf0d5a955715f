/*
 * Binds the pickerview_custom_notify_1 layout with one variable, click, and no observed fields, so
 * onFieldChange never reports a change. The constructor maps nine views, passes eight of them to
 * the base class and schedules a first pass through invalidateAll. That pass installs a single
 * listener on tvSure. Later setClick calls set only bit 0x1, which executeBindings ignores,
 * because the listener reads mClick when the click happens.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.BR;
import com.brataren.shiguangjiniance.R;

/**
 * Binds pickerview_custom_notify_1. Clicks call click.sure() (ignored while the variable is null).
 */
public class PickerviewCustomNotify1BindingImpl extends PickerviewCustomNotify1Binding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Seven views are located by id in slots 2 to 8; slot 0 is the root and slot 1, tvSure, is
        // not in this table.
        sViewsWithIds.put(R.id.timepicker, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_tip_time, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.rv_h, 6);
        sViewsWithIds.put(R.id.rv_m, 7);
        sViewsWithIds.put(R.id.bottom, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public PickerviewCustomNotify1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PickerviewCustomNotify1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the arguments follow alphabetical field order, so the slots
        // arrive as 8, 6, 7, 2, 5, 1, 3, 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvSure have their tags cleared, since the other views were located by
        // id.
        this.tvSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 (source id 1, case 1 below) exists, because the pass it schedules
        // attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only 0x2, the bit that installs the
                // listener.
                mDirtyFlags = 0x2L;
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
        // Only BR.click is accepted; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BR.click == variableId) {
            setClick((com.brataren.shiguangjiniance.view.popup.NotifyPopup.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brataren.shiguangjiniance.view.popup.NotifyPopup.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // For example, the flags become 0x1, and 0x1 & 0x2 is 0, so the pass this requests
            // does no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered, so no field change can apply.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so bits set during the pass carry over to the next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSure.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.view.popup.NotifyPopup.ClickProxy click = mClick;
        switch(sourceId) {
            case 1: {
                // click != null
                if ((click) != (null)) {

                    // Uses the local copy, so the null check and the call see one reference.
                    click.sure();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
