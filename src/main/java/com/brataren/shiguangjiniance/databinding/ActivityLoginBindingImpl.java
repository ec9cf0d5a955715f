/*
 * Binds the login screen layout to a LoginViewModel and a LoginActivity.ClickProxy. The
 * constructor looks up the views, creates six click wrappers that each carry a source id, and
 * calls invalidateAll. executeBindings then reads a bitmask of dirty flags, re-registers listeners
 * on the view model's mobile and verifyCode ObservableFields, and pushes their values into the two
 * EditTexts. On the full pass it also attaches the click listeners and text watchers. Typing runs
 * the other way: the inverse listeners copy EditText text back into those fields. Every method
 * touches mDirtyFlags only inside synchronized(this).
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each is mapped to its slot in the
        // bindings array, 9 through 13, after the root at 0 and the tagged views at 1 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.tv_welcome_ch, 11);
        sViewsWithIds.put(R.id.tv_welcome_en, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One click wrapper per clickable view, each holding a source id from 1 to 6 that
     * _internalCallbackOnClick switches on; they are created once and attached only on the full
     * pass.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;

    /**
     * mapBindings walks the root and fills a 14-slot array: 0 for the root FrameLayout, 1 to 8 for
     * the tagged views and 9 to 13 from sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observables this binding can register, ids 0 for vm.mobile
        // and 1 for vm.verifyCode, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The lookup tags are cleared once the views have been found; views found through
        // sViewsWithIds (checkbox, the welcome texts, the refresh layout and the scroll view) are
        // left as they are.
        this.btnClear.setTag(null);
        this.btnLogin.setTag(null);
        this.btnVerify.setTag(null);
        this.etMobile.setTag(null);
        this.etVerify.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvPrivate.setTag(null);
        this.tvRegister.setTag(null);
        // Tags the root with this binding so it can be fetched again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x10 and requests a rebind, so the first executeBindings does the full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // vm
        if (4 == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.main.LoginViewModel) variable);
        }
        // clickProxy
        else if (2 == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.LoginActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 falls under both 0x15 and 0x16, so the next pass re-registers both ObservableFields
     * against the new view model and rewrites both EditTexts; a null vm drops the old
     * registrations and passes null as the text.
     */
    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.main.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Flag 0x8 is set, but no mask in executeBindings includes it; the click handler reads
     * mClickProxy at the moment of each click, so a new proxy takes effect without any view
     * update.
     */
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.LoginActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmVerifyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id a whole-value change such as ObservableField.set reports, raises flag
     * 0x1; other ids return false and leave the flags alone.
     */
    private boolean onChangeVmMobile(androidx.databinding.ObservableField<java.lang.String> VmMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmMobile, raising flag 0x2 for vm.verifyCode.
     */
    private boolean onChangeVmVerifyCode(androidx.databinding.ObservableField<java.lang.String> VmVerifyCode, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMobile = null;
        com.brataren.shiguangjiniance.databind.main.LoginViewModel vm = mVm;
        com.brataren.shiguangjiniance.ui.LoginActivity.ClickProxy clickProxy = mClickProxy;
        java.lang.String vmVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCodeGet = null;

        // 0x17 is every flag except clickProxy's 0x8: the view model values only need reading when
        // one of the fields, the vm or invalidateAll is dirty.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: after vm.mobile.set(...) the flags are 0x1, and 0x1 & 0x15 is nonzero while
            // 0x1 & 0x16 is zero, so only the mobile field is read and only etMobile's text is
            // rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.mobile
                        vmMobileGet = vm.mobile;
                    }
                    // Points local field 0 at the current ObservableField, replacing any earlier
                    // one; passing null when vm is null just removes the old listener.
                    updateRegistration(0, vmMobileGet);


                    if (vmMobileGet != null) {
                        // read vm.mobile.get()
                        vmMobile = vmMobileGet.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.verifyCode
                        vmVerifyCodeGet = vm.verifyCode;
                    }
                    updateRegistration(1, vmVerifyCodeGet);


                    if (vmVerifyCodeGet != null) {
                        // read vm.verifyCode.get()
                        vmVerifyCode = vmVerifyCodeGet.get();
                    }
            }
        }
        // The wrappers and inverse listeners never change, so they are attached only on the full
        // pass; they read mClickProxy and mVm when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnClear.setOnClickListener(mCallback23);
            this.btnLogin.setOnClickListener(mCallback28);
            this.btnVerify.setOnClickListener(mCallback24);
            // The last argument is the inverse listener, so each text change in etMobile runs
            // etMobileandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerify, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyandroidTextAttrChanged);
            this.tvAgree.setOnClickListener(mCallback25);
            this.tvPrivate.setOnClickListener(mCallback27);
            this.tvRegister.setOnClickListener(mCallback26);
        }
        // The watchers are already attached by the time this runs, so rewriting the text can run
        // the inverse listener and set the field again. TextViewBindingAdapter.setText leaves the
        // text alone when it already matches, which ends that round trip.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, vmMobile);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerify, vmVerifyCode);
        }
    }
    /**
     * Dispatches on the wrapper's source id: 1 btnClear, 2 btnVerify, 3 tvAgree, 4 tvRegister, 5
     * tvPrivate, 6 btnLogin. mClickProxy is read once into a local so the null check and the call
     * see the same object; with no proxy set, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.brataren.shiguangjiniance.ui.LoginActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.clearMobile();
                }
                break;
            }
            case 5: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.privateLicense();
                }
                break;
            }
            case 6: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.login();
                }
                break;
            }
            case 2: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.getVerifyCode();
                }
                break;
            }
            case 4: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.registerLicense();
                }
                break;
            }
            case 3: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.agreeXieyi();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores etMobile's current text in vm.mobile, or drops it when vm or vm.mobile is
            // null. The set notifies local field 0, which raises flag 0x1 and a rebind that writes
            // the same text back.
            java.lang.String mobileString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brataren.shiguangjiniance.databind.main.LoginViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.mobile != null
                boolean vmMobileJavaLangObjectNull = false;
                // vm.mobile
                androidx.databinding.ObservableField<java.lang.String> vmMobile = null;
                // vm.mobile
                vmMobile = vm.mobile;


                vmMobileJavaLangObjectNull = (vmMobile) != (null);
                if (vmMobileJavaLangObjectNull) {


                    vmMobile.set(((java.lang.String) (mobileString)));
                }
            }
        }
    };
    /**
     * Mirror of the mobile listener for etVerify and vm.verifyCode, which raises flag 0x2 on set.
     */
    private androidx.databinding.InverseBindingListener etVerifyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String verifyCodeString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerify);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brataren.shiguangjiniance.databind.main.LoginViewModel vm = mVm;
            // vm != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.verifyCode != null
                boolean vmVerifyCodeJavaLangObjectNull = false;
                // vm.verifyCode
                androidx.databinding.ObservableField<java.lang.String> vmVerifyCode = null;
                // vm.verifyCode
                vmVerifyCode = vm.verifyCode;


                vmVerifyCodeJavaLangObjectNull = (vmVerifyCode) != (null);
                if (vmVerifyCodeJavaLangObjectNull) {


                    vmVerifyCode.set(((java.lang.String) (verifyCodeString)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mobile
        flag 1 (0x2L): vm.verifyCode
        flag 2 (0x4L): vm
        flag 3 (0x8L): clickProxy
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
