/*
 * Binds the home fragment layout to a HomeViewModel. Its remindHas, remindDays, remindDate and
 * remindTitle strings fill four TextViews, and its containerShow boolean sets whether the refresh
 * layout is visible. setVm and the observable callbacks only set bits in mDirtyFlags under the
 * object lock and ask for a rebind. executeBindings later takes and clears those bits in one step
 * and reads only the values whose bits are set. Each observable is registered under a fixed local
 * field id, which onFieldChange maps back to its own bit. The included title bar is a nested
 * binding that is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.brataren.shiguangjiniance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Describes the single include inside the view at slot 1: the include_title_bar layout, whose
     * binding goes to slot 7 of the 13-slot array built by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no binding expressions to slots 8 to 12, so mapBindings can find
     * them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending change: 0x1 remindHas, 0x2 containerShow, 0x4 title bar, 0x8 remindDays,
     * 0x10 remindDate, 0x20 remindTitle, 0x40 vm, 0x80 full invalidation. The start value -1L
     * marks every bit dirty until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout mboundView0;

    /**
     * The root and the slot-1 container are kept only so their tags can be cleared; no expression
     * writes to them.
     */
    private final android.widget.LinearLayout mboundView1;



    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[] {"include_title_bar"},
            new int[] {7}, new int[] {com.brataren.shiguangjiniance.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.cl_today, 8);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_day, 9);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.header, 10);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.rv, 11);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.fab, 12);
    }

    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 13-element array by slot. The private
        // constructor then casts each slot to its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching ids 0 to 5 in onFieldChange.
        // Slots 2 to 6 hold the views that carry expressions.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageButton) bindings[12]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[10]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvDays.setTag(null);
        this.tvHas.setTag(null);
        this.tvTitle.setTag(null);
        this.tvToday.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even while vm is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x80 alone selects every branch, because every
                // mask in executeBindings includes it, so any pending bits it replaces are already
                // covered.
                mDirtyFlags = 0x80L;
        }
        // The title bar keeps its own flags, so it must be invalidated on its own.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The title bar is checked as well, because its rebind
            // runs from this binding's executeBindings.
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
        // Any id other than BR.vm returns false to report that it was not consumed.
        if (com.brataren.shiguangjiniance.BR.vm == variableId) {
            // A value of the wrong type throws ClassCastException. A null value passes the cast
            // and clears the model.
            setVm((com.brataren.shiguangjiniance.databind.main.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.main.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in every read mask, so a new model causes all five values to be read again
            // and their registrations to move to the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested title bar needs the same owner to observe lifecycle-aware sources.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passes to updateRegistration: 0 remindHas, 1
        // containerShow, 3 remindDays, 4 remindDate, 5 remindTitle. Id 2 is the title bar. Unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRemindHas((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmContainerShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeVmRemindDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmRemindDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmRemindTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true. Any other field id
     * returns false and leaves the flags alone. The handlers below follow the same rule.
     */
    private boolean onChangeVmRemindHas(androidx.databinding.ObservableField<java.lang.String> VmRemindHas, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContainerShow(androidx.databinding.ObservableBoolean VmContainerShow, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is outside every read mask (for example 0xfb), so a title bar change alone reads no
     * model value. It only keeps hasPendingBindings true until the next pass, which still runs the
     * title bar.
     */
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemindDays(androidx.databinding.ObservableField<java.lang.String> VmRemindDays, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemindDate(androidx.databinding.ObservableField<java.lang.String> VmRemindDate, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRemindTitle(androidx.databinding.ObservableField<java.lang.String> VmRemindTitle, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. With a null vm or observable, the TextViews get
        // null text and containerShow reads false.
        int vmContainerShowViewVISIBLEViewGONE = 0;
        java.lang.String vmRemindHasGet = null;
        java.lang.String vmRemindDaysGet = null;
        java.lang.String vmRemindDateGet = null;
        com.brataren.shiguangjiniance.databind.main.HomeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmRemindHas = null;
        java.lang.String vmRemindTitleGet = null;
        boolean vmContainerShowGet = false;
        androidx.databinding.ObservableBoolean vmContainerShow = null;
        androidx.databinding.ObservableField<java.lang.String> vmRemindDays = null;
        androidx.databinding.ObservableField<java.lang.String> vmRemindDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmRemindTitle = null;

        // 0xfb is every source bit except the title bar's 0x4, so a change only in the title bar
        // skips all reads.
        if ((dirtyFlags & 0xfbL) != 0) {

            // 0xc1 = remindHas 0x1 + vm 0x40 + full 0x80. Example: dirtyFlags 0x8 (remindDays)
            // fails this test but passes 0xc8, so only tvDays is read and written.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.remindHas
                    vmRemindHas = vm.remindHas;
                }
                // This runs even when vmRemindHas is null, so a listener left on an old model's
                // field is dropped and local id 0 watches the current one.
                updateRegistration(0, vmRemindHas);

                if (vmRemindHas != null) {
                    // read vm.remindHas.get()
                    vmRemindHasGet = vmRemindHas.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.containerShow
                    vmContainerShow = vm.containerShow;
                }
                updateRegistration(1, vmContainerShow);

                if (vmContainerShow != null) {
                    // read vm.containerShow.get()
                    vmContainerShowGet = vmContainerShow.get();
                }
                if(vmContainerShowGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // GONE rather than INVISIBLE, so a false or missing containerShow also takes the
                // refresh layout out of layout.
                vmContainerShowViewVISIBLEViewGONE = ((vmContainerShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.remindDays
                    vmRemindDays = vm.remindDays;
                }
                updateRegistration(3, vmRemindDays);

                if (vmRemindDays != null) {
                    // read vm.remindDays.get()
                    vmRemindDaysGet = vmRemindDays.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read vm.remindDate
                    vmRemindDate = vm.remindDate;
                }
                updateRegistration(4, vmRemindDate);

                if (vmRemindDate != null) {
                    // read vm.remindDate.get()
                    vmRemindDateGet = vmRemindDate.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read vm.remindTitle
                    vmRemindTitle = vm.remindTitle;
                }
                updateRegistration(5, vmRemindTitle);

                if (vmRemindTitle != null) {
                    // read vm.remindTitle.get()
                    vmRemindTitleGet = vmRemindTitle.get();
                }
            }
        }
        // The write masks repeat the read masks, so a view is touched only when its own source, vm
        // or a full invalidation is pending.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.refreshLayout.setVisibility(vmContainerShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, vmRemindDaysGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHas, vmRemindHasGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmRemindTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday, vmRemindDateGet);
        }
        // Runs the title bar's pending bindings in the same pass, after this layout's views.
        executeBindingsOn(includeTitleBar);
    }
}
