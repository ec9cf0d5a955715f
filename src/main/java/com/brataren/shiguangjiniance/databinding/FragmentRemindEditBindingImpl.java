/*
 * Keeps a reminder-edit screen and a RemindEditViewModel in step in both directions. Values flow
 * from the model's observable title, category, aim date, notify type, repeat mode and
 * delete-visibility fields into the views. Text flows back from three text views into the model's
 * title, repeatMode and category. Setters, field-change callbacks and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then takes a snapshot
 * of the flags and clears them, re-registers and reads only the observables whose bits are set,
 * and writes only the matching views. The included title bar binding gets the same lifecycle
 * owner, counts toward pending work and is executed at the end of each pass.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.BR;
import com.brataren.shiguangjiniance.R;

public class FragmentRemindEditBindingImpl extends FragmentRemindEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots match the count given to mapBindings in the constructor. Slot 8, inside the
        // view in slot 1, is filled from the include_title_bar layout and becomes the
        // IncludeTitleBarBinding passed to the base class.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {8},
            new int[] {R.layout.include_title_bar});
        // Gives slot indices 9 to 30 to views found by id. Slots 0 to 8 are not listed here: 0 to
        // 7 are the views whose tags the constructor clears, and 8 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.tv_title, 13);
        sViewsWithIds.put(R.id.cl_sort, 14);
        sViewsWithIds.put(R.id.iv_sort, 15);
        sViewsWithIds.put(R.id.tv_sort, 16);
        sViewsWithIds.put(R.id.cl_lable, 17);
        sViewsWithIds.put(R.id.iv_lable, 18);
        sViewsWithIds.put(R.id.tv_lable, 19);
        sViewsWithIds.put(R.id.iv_lable_value, 20);
        sViewsWithIds.put(R.id.iv_jiantou, 21);
        sViewsWithIds.put(R.id.cl_aim, 22);
        sViewsWithIds.put(R.id.iv_aim, 23);
        sViewsWithIds.put(R.id.tv_aim, 24);
        sViewsWithIds.put(R.id.cl_repeat, 25);
        sViewsWithIds.put(R.id.iv_repeat, 26);
        sViewsWithIds.put(R.id.tv_repeat, 27);
        sViewsWithIds.put(R.id.cl_time, 28);
        sViewsWithIds.put(R.id.iv_time, 29);
        sViewsWithIds.put(R.id.tv_time, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The view in slot 1, which is the container that sIncludes places the title bar into.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etTitle's current text into vm.title. It does nothing when no view model is set
        // or its title field is null. mVm is read when the change fires, so the listener follows
        // whatever view model setVm last stored.
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel vm = mVm;
            // vm.title != null
            boolean vmTitleJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTitleJavaLangObjectNull = (vm.title) != (null);
                if (vmTitleJavaLangObjectNull) {




                    // Setting the field notifies its observers; the change comes back through
                    // onFieldChange slot 3 as flag 0x8, so etTitle is rebound from the model on
                    // the next pass.
                    vm.title.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the title listener: text from tvRepeatValue goes into vm.repeatMode, and it
     * is skipped when vm or repeatMode is null.
     */
    private androidx.databinding.InverseBindingListener tvRepeatValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.repeatMode.get()
            //         is vm.repeatMode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvRepeatValue);
            // localize variables for thread safety
            // vm.repeatMode != null
            boolean vmRepeatModeJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRepeatModeJavaLangObjectNull = (vm.repeatMode) != (null);
                if (vmRepeatModeJavaLangObjectNull) {




                    vm.repeatMode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern: text from tvSortValue goes into vm.category, and it is skipped when vm or
     * category is null.
     */
    private androidx.databinding.InverseBindingListener tvSortValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.category.get()
            //         is vm.category.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSortValue);
            // localize variables for thread safety
            // vm.category != null
            boolean vmCategoryJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCategoryJavaLangObjectNull = (vm.category) != (null);
                if (vmCategoryJavaLangObjectNull) {




                    vm.category.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure change ID: -1L
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills a 31-slot array using the include and id
     * tables above. That array is then handed to the private constructor.
     */
    public FragmentRemindEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRemindEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 7 is the number of observable slots, matching localFieldIds 0 to 6 in
        // updateRegistration and onFieldChange. The array indices below decide which view lands in
        // which base-class field, so they must stay in step with sViewsWithIds, sIncludes and the
        // layout.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        this.btnSave.setTag(null);
        this.etTitle.setTag(null);
        // Makes the title bar a child binding; hasPendingBindings checks it and executeBindings
        // runs it through executeBindingsOn.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAimValue.setTag(null);
        this.tvRepeatValue.setTag(null);
        this.tvSortValue.setTag(null);
        this.tvTimeValue.setTag(null);
        setRootTag(root);
        // The first pass is driven by flag 0x100 alone, which every mask in executeBindings
        // includes. So the first pass reads all six model fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x100 by itself already selects every
                // block in executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of this binding's own flags is set; otherwise the answer comes from
            // the title bar child.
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
        // Returns false for any id other than BR.vm, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel Vm) {
        // The field is stored before the flag is set. Bit 0x80 is part of every field mask (0x181
        // to 0x1a0), so a new model or null makes the next pass reread and re-register all six
        // fields. With null, each text view gets null text and btnSave becomes GONE.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the included title bar observes with the same lifecycle as
        // this binding.
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0..6). fieldId BR._all means the
        // whole observable changed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAimDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNotifyType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCategory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmBtnDeleteVisibled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmRepeatMode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the dirty bit 1 << localFieldId, for example slot 0 gives 0x1, slot 5
     * gives 0x20 and slot 6 gives 0x40. It returns true only for BR._all, which is what makes the
     * caller schedule a rebind.
     */
    private boolean onChangeVmAimDate(androidx.databinding.ObservableField<java.lang.String> VmAimDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyType(androidx.databinding.ObservableField<java.lang.String> VmNotifyType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCategory(androidx.databinding.ObservableField<java.lang.String> VmCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmBtnDeleteVisibled(androidx.databinding.ObservableBoolean VmBtnDeleteVisibled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRepeatMode(androidx.databinding.ObservableField<java.lang.String> VmRepeatMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A change that arrives during the pass
        // sets fresh bits and leads to another rebind instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNotifyTypeGet = null;
        java.lang.String vmAimDateGet = null;
        int vmBtnDeleteVisibledViewVISIBLEViewGONE = 0;
        boolean vmBtnDeleteVisibled = false;
        java.lang.String vmRepeatModeGet = null;
        androidx.databinding.ObservableBoolean vmBtnDeleteVisibled1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmRepeatMode = null;
        com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle1 = null;
        androidx.databinding.ObservableField<java.lang.String> vmCategory = null;
        androidx.databinding.ObservableField<java.lang.String> vmAimDate1 = null;
        java.lang.String vmTitleGet = null;
        java.lang.String vmCategoryGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNotifyType1 = null;

        // 0x1bf covers bits 0 to 5, 7 and 8. Each inner block tests its own field bit together
        // with 0x80 (vm) and 0x100 (all); for example 0x181 means aimDate, vm or all.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.aimDate
                        vmAimDate1 = vm.aimDate;
                    }
                    // Points observer slot 0 at the current aimDate field, or unregisters it when
                    // that field is null. A field object replaced on the view model therefore
                    // stops reporting into this binding.
                    updateRegistration(0, vmAimDate1);
                    if (vmAimDate1 != null) {
                        // read vm.aimDate.get()
                        vmAimDateGet = vmAimDate1.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.notifyType
                        vmNotifyType1 = vm.notifyType;
                    }
                    updateRegistration(1, vmNotifyType1);
                    if (vmNotifyType1 != null) {
                        // read vm.notifyType.get()
                        vmNotifyTypeGet = vmNotifyType1.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.category
                        vmCategory = vm.category;
                    }
                    updateRegistration(2, vmCategory);
                    if (vmCategory != null) {
                        // read vm.category.get()
                        vmCategoryGet = vmCategory.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle1 = vm.title;
                    }
                    updateRegistration(3, vmTitle1);
                    if (vmTitle1 != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle1.get();
                    }
            }
            // When vm or btnDeleteVisibled is null, the boolean keeps its default of false, so
            // btnSave is set to GONE. Otherwise true gives VISIBLE and false gives GONE.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.btnDeleteVisibled
                        vmBtnDeleteVisibled1 = vm.btnDeleteVisibled;
                    }
                    updateRegistration(4, vmBtnDeleteVisibled1);


                    if (vmBtnDeleteVisibled1 != null) {
                        // read vm.btnDeleteVisibled.get()
                        vmBtnDeleteVisibled = vmBtnDeleteVisibled1.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(vmBtnDeleteVisibled) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.btnDeleteVisibled.get() ? View.VISIBLE : View.GONE
                    vmBtnDeleteVisibledViewVISIBLEViewGONE = ((vmBtnDeleteVisibled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.repeatMode
                        vmRepeatMode = vm.repeatMode;
                    }
                    updateRegistration(5, vmRepeatMode);
                    if (vmRepeatMode != null) {
                        // read vm.repeatMode.get()
                        vmRepeatModeGet = vmRepeatMode.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x190L) != 0) {

            this.btnSave.setVisibility(vmBtnDeleteVisibledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // etTitle is written before its watcher is attached further down. On the first pass
            // this initial text does not run etTitleandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, vmTitleGet);
        }
        // Watchers are attached only on passes carrying 0x100, that is after construction or
        // invalidateAll. They read mVm when they fire, so setVm does not need to attach them
        // again.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvRepeatValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvRepeatValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSortValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvSortValueandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAimValue, vmAimDateGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // This write comes after the watcher for tvRepeatValue has been attached in the same
            // pass. The text set here can therefore run tvRepeatValueandroidTextAttrChanged and
            // copy it back into vm.repeatMode; the same holds for tvSortValue below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRepeatValue, vmRepeatModeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortValue, vmCategoryGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // tvTimeValue is fed from vm.notifyType (slot 1, bit 0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeValue, vmNotifyTypeGet);
        }
        // Runs the title bar's own pending bindings last, whatever flags this pass carried.
        executeBindingsOn(includeTitleBar);
    }
    /* flag mapping
        flag 0 (0x1L): vm.aimDate
        flag 1 (0x2L): vm.notifyType
        flag 2 (0x4L): vm.category
        flag 3 (0x8L): vm.title
        flag 4 (0x10L): vm.btnDeleteVisibled
        flag 5 (0x20L): vm.repeatMode
        flag 6 (0x40L): includeTitleBar
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.btnDeleteVisibled.get() is false
        flag 10 (0x400L): vm.btnDeleteVisibled.get() is true
    flag mapping end*/
}
