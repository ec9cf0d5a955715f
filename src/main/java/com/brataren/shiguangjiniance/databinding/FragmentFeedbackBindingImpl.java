/*
 * Keeps the feedback screen's views in step with its two variables through a five-bit dirty word
 * that is drained in executeBindings. setVm and setClickProxy set their bits, notify observers and
 * request a rebind. A change in vm.content, or a whole-object change of the title bar include
 * reported through onFieldChange, sets the other observed bits. Each pass re-reads vm.content into
 * etContent when a relevant bit is set, and the first pass after invalidateAll also installs the
 * text watcher and the click listener. Typing flows back the other way, through
 * etContentandroidTextAttrChanged into vm.content.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.R;

/**
 * Binds fragment_feedback. The include_title_bar include is a contained binding, invalidated and
 * executed with this one. Two-way text binding with vm.content. Clicks call clickProxy.submit()
 * (ignored while the variable is null).
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, etContent at 1, btnSubmit at 2, the include at 3 inside the
        // root, and rv at 4, located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {3},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for vm.content and 1 for the include, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etContent.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 (source id 1) is assigned, because the pass it schedules attaches
        // that listener to btnSubmit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, the one bit that makes a pass install the watcher and the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // Id 4 is the one setVm passes to notifyPropertyChanged, and id 2 likewise belongs to
        // setClickProxy.
        if (4 == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel) variable);
        }
        else if (2 == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x15, so the next pass re-reads vm.content for the new vm.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x8 lies outside both masks in executeBindings, so the pass requested here
            // changes no view; the click callback picks up the new proxy by reading mClickProxy
            // itself.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        // A set on the observed field reports BR._all, which sets bit 0x1 so the next pass copies
        // the new text into etContent.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;
        java.lang.String vmContentGet = null;

        // Mask 0x15 combines vm.content (0x1), vm (0x4) and invalidate (0x10); for example, after
        // setVm alone the flags are 0x4, so 0x4 & 0x15 is nonzero and the text is re-read, but 0x4
        // & 0x10 is 0 and the watcher is not reinstalled.
        if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                // Moves observable slot 0 onto the current vm.content, or clears it when vm or its
                // content is null, so later sets on a previous field no longer mark this binding.
                updateRegistration(0, vmContent);

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter skips the write when the text already matches, so the echo of the user's
            // own typing does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the after-change hook is passed; it feeds the inverse listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.btnSubmit.setOnClickListener(mCallback1);
        }
        // Runs after this binding's own view updates.
        executeBindingsOn(includeTitleBar);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment.ClickProxy clickProxy = mClickProxy;
        // Source id 1 is mCallback1 on btnSubmit.
        switch(sourceId) {
            case 1: {
                // clickProxy != null
                if ((clickProxy) != (null)) {

                    // Uses the local copy taken above, so the null check and the call see the same
                    // reference even if setClickProxy runs in between.
                    clickProxy.submit();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Typing writes the text back into vm.content.
        @Override
        public void onChange() {
            // Reads etContent's current text as a String.
            java.lang.String contentString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel vm = mVm;
            // With no vm, or no content field, the typed text is dropped.
            if ((vm) != (null)) {
                androidx.databinding.ObservableField<java.lang.String> vmContent = vm.content;
                if ((vmContent) != (null)) {
                    // The set fires onChangeVmContent, so a pass follows that writes the same text
                    // back; setText then finds it unchanged and leaves the view alone.
                    vmContent.set(((java.lang.String) (contentString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): includeTitleBar
        flag 2 (0x4L): vm
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): null
    flag mapping end*/
}
