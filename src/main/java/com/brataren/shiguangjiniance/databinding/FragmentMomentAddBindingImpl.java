/*
 * Binds fragment_moment_add to a MomentAddViewModel and a click proxy. The constructor maps the
 * view tree into a 16-slot array, casts the slots into the public view fields, builds two click
 * callbacks and marks everything dirty. Setters and observable-change callbacks then OR bits into
 * mDirtyFlags under this binding's lock. executeBindings takes and clears those bits, re-reads
 * only the vm fields whose bits are set, re-registers on them, writes the matching views and then
 * runs the title bar's pass. Typed text flows back into vm.content, and clicks on the time and
 * locate rows reach the proxy through _internalCallbackOnClick.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets both click callbacks call back into this binding, each with its own
 * source id.
 */
public class FragmentMomentAddBindingImpl extends FragmentMomentAddBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots in all. include_title_bar sits inside slot 1, and its binding
        // takes slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {9},
            new int[] {com.brataren.shiguangjiniance.R.layout.include_title_bar});
        // Views that have ids but no expressions get slots 10 to 15. For example, R.id.rv becomes
        // slot 13, which the constructor casts into the rv field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.refresh_layout, 10);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.sv, 11);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_count, 12);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.rv, 13);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_time, 14);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_locate, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Source id 1, installed on llTime; its click ends in clickProxy.aimClick().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source id 2, installed on llLocate; its click ends in clickProxy.locate().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // Writes the edited text back into vm.content
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher that the first full pass installs. Setting vm.content
        // fires its change, which marks bit 0x8 and writes the same text back into etContent.
        // TextViewBindingAdapter.setText skips text that has not changed, which ends that round
        // trip.
        @Override
        public void onChange() {
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel vm = mVm;
            // If there is no vm, or the vm's content field is null, the typed text stays only in
            // the view.
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmContent = vm.content;
                if (vmContent != null) {
                    vmContent.set(textString);
                }
            }
        }
    };

    public FragmentMomentAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 16-entry array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMomentAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, ids 0 to 4, matching the cases in onFieldChange.
        // The casts depend on slot order; for example, bindings[2] is etContent and bindings[5] is
        // ivTimeChoose.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Each view found by its tag during mapping has that tag cleared. The title bar binding is
        // attached as a contained child instead.
        this.etContent.setTag(null);
        setContainedBinding(this.includeTitleBar);
        this.ivLocateChoose.setTag(null);
        this.ivTimeChoose.setTag(null);
        this.llLocate.setTag(null);
        this.llTime.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLocate.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        // Sets the full-pass bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * The bits in mDirtyFlags are 0x1 timecontent, 0x2 title bar, 0x4 location, 0x8 content, 0x10
     * hasLoacte, 0x20 vm, 0x40 click proxy and 0x80 full pass. Assigning 0x80 instead of OR-ing
     * loses nothing, because every mask in executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Any other id returns false.
        if (com.brataren.shiguangjiniance.BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel) variable);
        }
        else if (com.brataren.shiguangjiniance.BR.clickProxy == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new vm sets 0x20, which is in all four read masks. Every vm field is therefore read again,
     * and its observer slot moves to the new vm's field. The 0x80 listener block does not run
     * again.
     */
    @Override
    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in none of the masks in executeBindings, so this rebind writes no view. The
     * click handlers read mClickProxy on each click, so the new proxy applies from the next click.
     */
    @Override
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.brataren.shiguangjiniance.BR.clickProxy);
        super.requestRebind();
    }

    /**
     * The included title bar gets the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 timecontent, 2 location, 3 content,
     * 4 hasLoacte, and 1 the title bar. Each handler sets its bit only for BR._all and returns
     * true, which makes the base class schedule a rebind. Any other field id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimecontent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeVmLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHasLoacte((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Example: vm.timecontent.set arrives here with BR._all and sets 0x1. The next pass then
     * matches only the 0xbd and 0xa1 masks, so tvTime is the only view of this layout that is
     * rewritten.
     */
    private boolean onChangeVmTimecontent(androidx.databinding.ObservableField<java.lang.String> VmTimecontent, int fieldId) {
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
    private boolean onChangeVmLocation(androidx.databinding.ObservableField<java.lang.String> VmLocation, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContent(androidx.databinding.ObservableField<java.lang.String> VmContent, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHasLoacte(androidx.databinding.ObservableBoolean VmHasLoacte, int fieldId) {
        if (fieldId == com.brataren.shiguangjiniance.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock, so bits set while the pass runs are kept
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimecontentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTimecontent = null;
        java.lang.String vmContentGet = null;
        java.lang.String vmLocationGet = null;
        com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel vm = mVm;
        com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy clickProxy = mClickProxy;
        androidx.databinding.ObservableField<java.lang.String> vmLocation = null;
        int vmHasLoacteViewVisibleViewGone = 0;
        boolean vmHasLoacteGet = false;
        boolean notVmHasLoacteGet = false;
        androidx.databinding.ObservableBoolean vmHasLoacte = null;
        androidx.databinding.ObservableField<java.lang.String> vmContent = null;

        // 0xbd is the union of the four read masks below. A title bar or click proxy bit on its
        // own skips every vm read.
        if ((dirtyFlags & 0xbdL) != 0) {

            // 0xa1 is the full pass 0x80, plus vm 0x20, plus timecontent 0x1. The other three
            // masks differ only in their field bit.
            if ((dirtyFlags & 0xa1L) != 0) {

                if (vm != null) {
                    // read vm.timecontent
                    vmTimecontent = vm.timecontent;
                }
                // Moves slot 0's listener to the current vm.timecontent. A null field unregisters
                // the slot and leaves vmTimecontentGet null, so tvTime shows no text.
                updateRegistration(0, vmTimecontent);

                if (vmTimecontent != null) {
                    // read vm.timecontent.get()
                    vmTimecontentGet = vmTimecontent.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                if (vm != null) {
                    // read vm.location
                    vmLocation = vm.location;
                }
                updateRegistration(2, vmLocation);

                if (vmLocation != null) {
                    // read vm.location.get()
                    vmLocationGet = vmLocation.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                if (vm != null) {
                    // read vm.content
                    vmContent = vm.content;
                }
                updateRegistration(3, vmContent);

                if (vmContent != null) {
                    // read vm.content.get()
                    vmContentGet = vmContent.get();
                }
            }
            // 0xb0 uses bit 0x10 for hasLoacte, and a null vm or field leaves vmHasLoacteGet
            // false. Example: false gives notVmHasLoacteGet true and View.VISIBLE, while true
            // gives View.GONE.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (vm != null) {
                    // read vm.hasLoacte
                    vmHasLoacte = vm.hasLoacte;
                }
                updateRegistration(4, vmHasLoacte);

                if (vmHasLoacte != null) {
                    // read vm.hasLoacte.get()
                    vmHasLoacteGet = vmHasLoacte.get();
                }

                // read !vm.hasLoacte.get()
                notVmHasLoacteGet = !vmHasLoacteGet;
                if (notVmHasLoacteGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read !vm.hasLoacte.get() ? View.VISIBLE : View.GONE
                vmHasLoacteViewVisibleViewGone = ((notVmHasLoacteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmContentGet);
        }
        // Only a full pass installs the text watcher and the two row listeners, so they are set
        // once per invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.llLocate.setOnClickListener(mCallback12);
            this.llTime.setOnClickListener(mCallback11);
        }
        // Both choose icons take the same visibility, computed from hasLoacte.
        if ((dirtyFlags & 0xb0L) != 0) {

            this.ivLocateChoose.setVisibility(vmHasLoacteViewVisibleViewGone);
            this.ivTimeChoose.setVisibility(vmHasLoacteViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocate, vmLocationGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimecontentGet);
        }
        // The included title bar runs its own pending bindings after this layout's views are
        // written.
        executeBindingsOn(includeTitleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mClickProxy is copied once per click and null-checked, so with no proxy the click does
        // nothing. A source id with no case is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.aimClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment.ClickProxy clickProxy = mClickProxy;
                boolean clickProxyJavaLangObjectNull = false;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {

                    clickProxy.locate();
                }
                break;
            }
        }
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

}
