/*
 * Binds fragment_moment_list by mapping the view tree into a seven-slot array and keeping the
 * included title bar as a child binding. On its first full pass it installs one click listener on
 * fab. A click goes through the callback object back into _internalCallbackOnClick, which calls
 * addMoment on whichever proxy is set at that moment. Setters and observer callbacks set bits in a
 * single flag word under this binding's lock. executeBindings takes and clears those bits before
 * writing views and running the title bar's own pass.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMomentListBindingImpl extends FragmentMomentListBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout, slot 1 the inner LinearLayout and slot 2 fab. Slot 3 is
        // the title bar included inside slot 1, and slots 4 to 6 are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {com.brataren.shiguangjiniance.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.header, 5);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created with source id 1, and it is the only callback, so the click handler needs no switch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentMomentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMomentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, which onFieldChange maps to the title bar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags that located these views during mapping.
        this.fab.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * The bits are 0x1 title bar change, 0x4 click proxy set and 0x8 full pass. The included
     * binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.brataren.shiguangjiniance.BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.moment.MomentListViewModel) variable);
        }
        else if (com.brataren.shiguangjiniance.BR.clickProxy == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from it.
     */
    @Override
    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.moment.MomentListViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * 0x4 is in no mask in executeBindings, so this rebind leaves fab alone. The listener reads
     * mClickProxy on each click, so the new proxy applies from the next tap.
     */
    @Override
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0 exists. BR._all from the title bar sets 0x1 and returns true, which schedules a
     * rebind; any other field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so bits set during the pass wait for the
     * next one. Example: after setClickProxy alone, dirtyFlags is 0x4; 0x4 & 0x8 is 0, so fab
     * keeps its listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment.ClickProxy clickProxy = mClickProxy;

        if ((dirtyFlags & 0x8L) != 0) {

            this.fab.setOnClickListener(mCallback18);
        }
        // The title bar's own bindings run after this layout's, in the same pass.
        executeBindingsOn(includeTitleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment.ClickProxy clickProxy = mClickProxy;
        // mClickProxy is copied once and null-checked, so with no proxy the click does nothing.
        boolean clickProxyJavaLangObjectNull = false;

        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {

            clickProxy.addMoment();
        }
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

}
