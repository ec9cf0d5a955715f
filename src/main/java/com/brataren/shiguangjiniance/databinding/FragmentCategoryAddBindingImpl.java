/*
 * Keeps fragment_category_add's views in step with a CategoryAddViewModel and routes the confirm
 * control to a ClickProxy. Setting vm or clickProxy, or a change notified by vm.title, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock,
 * updates only what they cover, and finally rebinds the included title bar. Edits in etTitle
 * travel the other way, through etTitleandroidTextAttrChanged into vm.title, while clicks go
 * through mCallback1 to _internalCallbackOnClick. Observed slot 0 is vm.title and slot 1 is the
 * include.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.R;

/**
 * Binds fragment_category_add. The include_title_bar include is a contained binding, invalidated
 * and executed with this one. Two-way text binding with vm.title. Clicks call
 * clickProxy.addCategory() (ignored while the variable is null).
 */
public class FragmentCategoryAddBindingImpl extends FragmentCategoryAddBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root 0, etTitle 1, btnSure 2, include 3. The include sits inside
        // the root view (index 0) and is bound into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        // No view is looked up by id; etTitle and btnSure are found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCategoryAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 4 slots listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are reserved (0 for vm.title, 1 for the include). Casts take btnSure
        // from slot 2, etTitle from 1 and the include from 3.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[3]
            );
        // Makes this binding the include's container, so the include's rebind requests go through
        // here.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these two views.
        this.etTitle.setTag(null);
        this.btnSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 is created, because the first rebind under bit 0x10 hands
        // that listener to btnSure.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It falls inside the 0x15 mask, so the title is
                // re-read, and on its own it also installs the text watcher and the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated too, so a full rebind also refreshes its views.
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
        // Pending work in the include counts as pending here.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.brataren.shiguangjiniance.BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel) variable);
        }
        else if (com.brataren.shiguangjiniance.BR.clickProxy == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.remind.CategoryAddFragment.ClickProxy) variable);
        }
        else {
            // Ids other than BR.vm and BR.clickProxy return false, so the caller knows the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next rebind re-read vm.title, move slot 0 onto it and refresh
            // etTitle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.vm);
        // A rebind is requested even when the same vm instance is set again.
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.remind.CategoryAddFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x8 lies outside both masks in executeBindings (0x15 and 0x10), so no view
            // changes; the new proxy still works because the click handler reads mClickProxy when
            // the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is vm.title, 1 is the include. Anything else
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField.set notifies with field id 0, which is BR._all, so every set of vm.title
        // lands here and sets bit 0x1.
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
                    // A whole-object change of the include sets bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running now adds its bit to
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;

        // Worked example: typing sets vm.title, giving bit 0x1, and 0x1 & 0x15 is nonzero, so the
        // title is read. Setting only clickProxy gives 0x8, and 0x8 & 0x15 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                // If vm is null, vmTitle stays null: the slot-0 registration is dropped and
                // etTitle is given null text.
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Moves observation slot 0 onto the current vm.title, releasing any field observed
                // before. Passing null only unregisters.
                updateRegistration(0, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing
            // back text the user just typed neither resets the cursor nor starts a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, vmTitleGet);
        }
        // Only the full-rebind bit reaches here, so the watcher and click listener are installed
        // once per invalidateAll rather than on every title change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is wired; the before, on and after callbacks are passed as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTitleandroidTextAttrChanged);
            this.btnSure.setOnClickListener(mCallback1);
        }
        // The include's bindings run last, after this binding's views are updated.
        executeBindingsOn(includeTitleBar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.ui.fragment.remind.CategoryAddFragment.ClickProxy clickProxy = mClickProxy;
        // sourceId is the number given to mCallback1 when it was created. 1 is the only id
        // handled; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                if ((clickProxy) != (null)) {

                    clickProxy.addCategory();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Typing writes the text back into vm.title.
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String before looking up vm.
            java.lang.String titleString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            // localize variables for thread safety
            com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel vm = mVm;
            // Does nothing while vm or vm.title is null, so text typed before setVm is not stored
            // in any model.
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmTitle = vm.title;
                if ((vmTitle) != (null)) {
                    // Setting the field fires onChangeVmTitle (bit 0x1). That schedules the rebind
                    // which hands the same text back to etTitle, where setText skips it.
                    vmTitle.set(((java.lang.String) (titleString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): includeTitleBar
        flag 2 (0x4L): vm
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
