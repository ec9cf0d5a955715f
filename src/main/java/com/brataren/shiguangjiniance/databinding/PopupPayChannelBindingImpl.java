/*
 * Routes four clicks on the pay-channel sheet to the click variable, using a two-bit dirty word
 * and no observed fields. The constructor maps six views, creates one listener per clickable view
 * with source ids 1 to 4, and calls invalidateAll so the first pass attaches them. Each listener
 * calls back into _internalCallbackOnClick, which picks the proxy method by source id. setClick
 * sets bit 0x1, notifies id 1 and requests a rebind, but no view work depends on that bit.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.R;

/**
 * Binds popup_pay_channel. Clicks call click.dismiss(), click.alipay(), click.wepay(), click.pay()
 * (ignored while the variable is null).
 */
public class PopupPayChannelBindingImpl extends PopupPayChannelBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvCost is located by id, in slot 5; slots 1 to 4 hold the clickable views and slot
        // 0 the root.
        sViewsWithIds.put(R.id.tv_cost, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;

    public PopupPayChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupPayChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the alphabetical arguments ivClose, stvAlipay, stvWechat, tvCost
        // and tvPay take slots 1, 2, 3, 5 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.allen.library.SuperTextView) bindings[2]
            , (com.allen.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose.setTag(null);
        this.stvAlipay.setTag(null);
        this.stvWechat.setTag(null);
        // tvCost keeps its tag because it was located by id.
        this.tvPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // Together with mCallback1, ids pair with views in executeBindings as 1 ivClose, 2
        // stvAlipay, 3 stvWechat and 4 tvPay.
        mCallback2 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 makes a pass attach the four listeners.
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
        // Id 1 is the one setClick passes to notifyPropertyChanged.
        if (1 == variableId) {
            setClick((com.brataren.shiguangjiniance.view.popup.PayChannelPopup.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.brataren.shiguangjiniance.view.popup.PayChannelPopup.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // For example, once the first pass has run, the flags become 0x1, and 0x1 & 0x2 is 0,
            // so the listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were registered, so nothing can change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per invalidateAll; the listeners stay fixed while mClick changes.
            this.ivClose.setOnClickListener(mCallback1);
            this.stvAlipay.setOnClickListener(mCallback2);
            this.stvWechat.setOnClickListener(mCallback3);
            this.tvPay.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.view.popup.PayChannelPopup.ClickProxy click = mClick;
        // For example, a tap on stvWechat arrives with sourceId 3 and calls wepay() on the proxy.
        switch(sourceId) {
            case 1: {
                // click != null
                if ((click) != (null)) {

                    // Every case checks the same local copy, so while click is null all four taps
                    // do nothing.
                    click.dismiss();
                }
                break;
            }
            case 2: {
                // click != null
                if ((click) != (null)) {

                    click.alipay();
                }
                break;
            }
            case 3: {
                // click != null
                if ((click) != (null)) {

                    click.wepay();
                }
                break;
            }
            case 4: {
                // click != null
                if ((click) != (null)) {

                    click.pay();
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
