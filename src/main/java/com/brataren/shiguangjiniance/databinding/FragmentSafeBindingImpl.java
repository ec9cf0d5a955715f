/*
 * Concrete binding for fragment_safe that ties one switch to the view model's lockChecked flag. It
 * also forwards lifecycle, invalidation and pending-binding queries to the nested title-bar
 * binding. Setters and observable callbacks only OR bits into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits in one step and pushes
 * the current lockChecked value into the switch. Local field 0 watches the ObservableBoolean and
 * field 1 the nested binding, so a change to either comes back through onFieldChange.
 */
package com.brataren.shiguangjiniance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

public class FragmentSafeBindingImpl extends FragmentSafeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: the include of include_title_bar inside slot 1 fills slot 3 with
        // its binding, the views with ids below take slots 4 to 7, and slots 0 to 2 are matched by
        // their view tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.cl_lock, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSafeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by these slot
        // numbers, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSafeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the references are
        // stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.sb.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 alone passes the 0x15 test in executeBindings, so
                // the switch is recomputed, and the nested title bar is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or the nested binding still has bindings to
            // run.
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
        // 4: vm, 2: clickProxy
        if (4 == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.setting.SafeViewModel) variable);
        }
        else if (2 == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.setting.SafeFragment.ClickProxy) variable);
        }
        else {
            // Ids other than 4 and 2 are refused with false, telling the caller the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.setting.SafeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit; 0x4 & 0x15 is 0x4, which is nonzero, so the next pass rereads
            // lockChecked from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.setting.SafeFragment.ClickProxy ClickProxy) {
        // Stores the proxy without setting a dirty bit or requesting a rebind, so this call alone
        // changes no view.
        this.mClickProxy = ClickProxy;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLockChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLockChecked(androidx.databinding.ObservableBoolean VmLockChecked, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        // Only fieldId 0 marks bit 0x2; a specific property id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean vmLockChecked = null;
        boolean vmLockCheckedGet = false;
        com.brataren.shiguangjiniance.databind.setting.SafeViewModel vm = mVm;

        // Mask 0x15 covers lockChecked, vm and full rebind but not 0x2, so a title-bar change
        // alone skips this block and reaches only executeBindingsOn below.
        if ((dirtyFlags & 0x15L) != 0) {
            if (vm != null) {
                // read vm.lockChecked
                vmLockChecked = vm.lockChecked;
            }
            // Re-registers field 0 on the current ObservableBoolean, or on null when vm is null,
            // so that later set calls on it mark bit 0x1.
            updateRegistration(0, vmLockChecked);


            if (vmLockChecked != null) {
                // read vm.lockChecked.get()
                vmLockCheckedGet = vmLockChecked.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null vm or null lockChecked the switch is set unchecked, because
            // vmLockCheckedGet keeps its false default.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sb, vmLockCheckedGet);
        }
        // Runs the nested binding's pending work after this binding's own view is set.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.lockChecked
        0x2L: includeTitleBar
        0x4L: vm
        0x10L: full rebind
    */
}
