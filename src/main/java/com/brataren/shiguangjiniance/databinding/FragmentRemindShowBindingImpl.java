/*
 * Binds the remind show screen to a RemindShowViewModel and a ClickProxy, and drives an included
 * title bar binding as a child. Changes to the five string fields, to vm or to clickProxy set bits
 * in mDirtyFlags under synchronized(this). executeBindings clears those bits, rereads and
 * re-observes the affected fields, and writes them into five TextViews. It then lets the child
 * title bar run its own pending bindings. Invalidation, pending checks and lifecycle owner are
 * passed on to the child, and a click on the share button reaches ClickProxy.share through
 * _internalCallbackOnClick.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.BR;
import com.brataren.shiguangjiniance.R;

public class FragmentRemindShowBindingImpl extends FragmentRemindShowBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots are used in total. The include_title_bar layout sits inside the view at
        // slot 1, mboundView1, and its binding goes into slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
        // Id-only views take the last slots, 9 to 11, after the eight tagged views in slots 0 to 7
        // and the include in slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.cl_today, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRemindShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must match the slot count given to IncludedLayouts, so that every index cast
        // below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRemindShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six observable slots: ids 0, 1, 3, 4 and 5 are vm string fields, and id 2 is
        // the included title bar.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnShare.setTag(null);
        // Registers the title bar binding as a child of this one, so it is treated as part of this
        // binding.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDay.setTag(null);
        this.tvDays.setTag(null);
        this.tvHas.setTag(null);
        this.tvTitle.setTag(null);
        this.tvToday.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // Flag 8 (0x100) is included in every mask in executeBindings, so the first pass reads all
        // fields and attaches the share listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated as well, so that executeBindingsOn(includeTitleBar) performs a
        // full pass on it.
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
        // Pending work in the title bar counts as pending for this binding too, even when this
        // binding's own flags are zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.remind.RemindShowViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 6 (0x40), which is in every text mask, so all five fields are reread from the new
     * vm on the next pass.
     */
    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.remind.RemindShowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 7 (0x80) is in none of the masks in executeBindings, so this changes no views. The
     * click handler reads mClickProxy when the click happens.
     */
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included title bar follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 2 is the included title bar, not a vm field. Its flag 0x4 feeds no mask below, and
        // the child refreshes its own views through executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
            case 3 :
                return onChangeVmDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHas((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.databinding.ObservableField<java.lang.String> VmDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the string fields, only a BR._all change sets the title bar flag 0x4.
     */
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDay(androidx.databinding.ObservableField<java.lang.String> VmDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHas(androidx.databinding.ObservableField<java.lang.String> VmHas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDays(androidx.databinding.ObservableField<java.lang.String> VmDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means that a change landing mid-pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        com.brataren.shiguangjiniance.databind.remind.RemindShowViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDays = null;
        androidx.databinding.ObservableField<java.lang.String> vmHas = null;
        androidx.databinding.ObservableField<java.lang.String> vmDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmDay = null;
        java.lang.String vmDaysGet = null;
        java.lang.String vmDateGet = null;
        com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment.ClickProxy clickProxy = mClickProxy;
        java.lang.String vmHasGet = null;
        java.lang.String vmDayGet = null;

        // 0x17b covers every flag except 0x4 (title bar) and 0x80 (clickProxy). For example, a new
        // vm sets 0x40, and 0x40 is part of 0x141, 0x142, 0x148, 0x150 and 0x160, so all five
        // fields are reread.
        if ((dirtyFlags & 0x17bL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Moves observer slot 0 onto the current title field. With a null vm the slot
                    // is cleared and tvTitle receives null.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    if (vm != null) {
                        // read vm.date
                        vmDate = vm.date;
                    }
                    updateRegistration(1, vmDate);


                    if (vmDate != null) {
                        // read vm.date.get()
                        vmDateGet = vmDate.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    if (vm != null) {
                        // read vm.day
                        vmDay = vm.day;
                    }
                    // The day field uses slot 3, not 2, because slot 2 belongs to the title bar.
                    // This id must match case 3 in onFieldChange.
                    updateRegistration(3, vmDay);


                    if (vmDay != null) {
                        // read vm.day.get()
                        vmDayGet = vmDay.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    if (vm != null) {
                        // read vm.has
                        vmHas = vm.has;
                    }
                    updateRegistration(4, vmHas);


                    if (vmHas != null) {
                        // read vm.has.get()
                        vmHasGet = vmHas.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    if (vm != null) {
                        // read vm.days
                        vmDays = vm.days;
                    }
                    updateRegistration(5, vmDays);


                    if (vmDays != null) {
                        // read vm.days.get()
                        vmDaysGet = vmDays.get();
                    }
            }
        }
        // The share listener is attached only on a full invalidation. It reads mClickProxy at
        // click time, so it never needs reattaching.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnShare.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, vmDayGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, vmDaysGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHas, vmHasGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // tvToday is filled from vm.date, using the same mask 0x142 that controlled the read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday, vmDateGet);
        }
        // Runs after this binding's own views are set, and it runs on every pass, so the child's
        // pending changes are applied whichever flags were set here.
        executeBindingsOn(includeTitleBar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // Only one listener exists, with id 1, so sourceId is not checked. With no proxy set, the
        // click is ignored.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.share();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.date
        flag 2 (0x4L): includeTitleBar
        flag 3 (0x8L): vm.day
        flag 4 (0x10L): vm.has
        flag 5 (0x20L): vm.days
        flag 6 (0x40L): vm
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
    flag mapping end*/
}
