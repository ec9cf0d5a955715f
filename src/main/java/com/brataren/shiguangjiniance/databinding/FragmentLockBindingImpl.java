/*
 * Binds the lock fragment layout to a LockViewModel and shows its tip string in tvTitle. The logo,
 * the pattern lock view and the included title bar are only exposed as fields. setVm and the tip
 * observable set bits in mDirtyFlags under the object lock. executeBindings takes and clears those
 * bits in one step, reads tip again when needed and moves its listener. The title bar binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.brataren.shiguangjiniance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLockBindingImpl extends FragmentLockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 tip, 0x2 title bar, 0x4 vm, 0x8 full invalidation. -1L holds until the
     * constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    private final android.widget.LinearLayout mboundView1;



    static {
        // Six slots: 0 root, 1 the container holding the title bar include (placed at slot 3), 2
        // tvTitle, 4 logo, 5 pattern lock view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"include_title_bar"},
            new int[] {3}, new int[] {com.brataren.shiguangjiniance.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_logo, 4);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.pattern_lock_view, 5);
    }

    public FragmentLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 for the tip observable and id 1 for the title bar.
        super(bindingComponent, root, 2
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.brataren.shiguangjiniance.view.patternlock.PatternLockView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xd mask, so a full invalidation always rewrites tvTitle.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id sent to setVm, and setVm uses the same id for
        // notifyPropertyChanged. Any other id is reported as not consumed.
        if (4 == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.setting.LockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.setting.LockViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is inside 0xd, so a new model causes tip to be read again and its listener to
            // move to the new observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets a bit. The title bar's 0x2 is outside 0xd, so a title bar change never
     * causes tip to be read again.
     */
    private boolean onChangeVmTip(androidx.databinding.ObservableField<java.lang.String> VmTip, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes made during the write for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTipGet = null;
        com.brataren.shiguangjiniance.databind.setting.LockViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTip = null;

        // 0xd = 0x1 tip + 0x4 vm + 0x8 full. Example: dirtyFlags 0x2 (title bar only) gives 0x2 &
        // 0xd = 0, so tvTitle is left alone and only the nested binding runs.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.tip
                    vmTip = vm.tip;
                }
                // This runs even with null, which drops a listener left on a previous model's tip.
                updateRegistration(0, vmTip);


                if (vmTip != null) {
                    // read vm.tip.get()
                    vmTipGet = vmTip.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null vm or tip sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTipGet);
        }
        executeBindingsOn(includeTitleBar);
    }
}
