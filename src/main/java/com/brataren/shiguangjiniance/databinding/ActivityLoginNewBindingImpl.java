/*
 * Binds the new login layout to a LoginViewModel and a LoginActivityNew.ClickProxy. The
 * constructor finds the views, creates six click wrappers keyed by source id, and calls
 * invalidateAll. executeBindings reads a bitmask of dirty flags, re-registers listeners on
 * vm.mobile and vm.verifyCode, and writes their values into edtPhone and edtCode. On the full pass
 * it also attaches the click listeners and text watchers. Edits flow back through two inverse
 * listeners that set those ObservableFields. Every method touches mDirtyFlags only inside
 * synchronized(this).
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, given slots 9 to 11 after the root at 0 and
        // the tagged views at 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_jia86, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Click wrappers, each holding a source id from 1 to 6 that _internalCallbackOnClick switches
     * on; they are attached only on the full pass.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: the LinearLayout root at 0, the tagged views at 1 to
        // 8, and checkbox, tvJia86 and view1 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable ids 0 (vm.mobile) and 1 (vm.verifyCode) for
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Lookup tags are cleared on the found views; the three views found by id keep their tags.
        this.edtCode.setTag(null);
        this.edtPhone.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCheck.setTag(null);
        this.tvCode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvYinsi.setTag(null);
        this.tvYonghu.setTag(null);
        // Tags the root with this binding so it can be fetched again from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones value set by the field initializer with 0x10, so the first
        // executeBindings runs every branch.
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
            setClickProxy((com.brataren.shiguangjiniance.ui.LoginActivityNew.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is inside both 0x15 and 0x16, so both fields are re-registered against the new view
     * model and both EditTexts are rewritten; with null, both registrations are dropped and null
     * is passed as the text.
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
     * Flag 0x8 drives no view update; clicks read mClickProxy when they happen, so the new proxy
     * is used from the next click.
     */
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.LoginActivityNew.ClickProxy ClickProxy) {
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
     * Only fieldId 0, as reported by ObservableField.set, raises flag 0x1.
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
     * Only fieldId 0 raises flag 0x2, for vm.verifyCode.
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
        com.brataren.shiguangjiniance.ui.LoginActivityNew.ClickProxy clickProxy = mClickProxy;
        java.lang.String vmVerifyCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVerifyCodeGet = null;

        // 0x17 leaves out only clickProxy's 0x8, since the click proxy is never read here.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: with flags 0x2 from a vm.verifyCode change, 0x2 & 0x15 is zero and 0x2 &
            // 0x16 is nonzero, so only verifyCode is read and only edtCode is rewritten.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.mobile
                        vmMobileGet = vm.mobile;
                    }
                    // Moves local field 0's listener to the current ObservableField, or simply
                    // removes it when vm is null.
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
        // On the first pass edtCode gets its text before any watcher is attached, while edtPhone's
        // watcher is already in place when its text is set below.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCode, vmVerifyCode);
        }
        // The wrappers and inverse listeners never change, so they are attached once, on the full
        // pass.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPhoneandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback3);
            this.tvCheck.setOnClickListener(mCallback5);
            this.tvCode.setOnClickListener(mCallback4);
            this.tvLogin.setOnClickListener(mCallback8);
            this.tvYinsi.setOnClickListener(mCallback7);
            this.tvYonghu.setOnClickListener(mCallback6);
        }
        // Rewriting edtPhone can run its inverse listener; TextViewBindingAdapter.setText skips a
        // matching text, which ends the round trip.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, vmMobile);
        }
    }
    /**
     * Source ids map to views as 1 ivBack, 2 tvCode, 3 tvCheck, 4 tvYonghu, 5 tvYinsi and 6
     * tvLogin. The proxy is read once into a local, and a click with no proxy set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.brataren.shiguangjiniance.ui.LoginActivityNew.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // clickProxy != null
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {




                    clickProxy.ivBack();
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
    private androidx.databinding.InverseBindingListener edtCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies edtCode's text into vm.verifyCode, or drops it when vm or vm.verifyCode is
            // null; the set raises flag 0x2 and a rebind.
            java.lang.String verifyCodeString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtCode);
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
    private androidx.databinding.InverseBindingListener edtPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies edtPhone's text into vm.mobile, or drops it when either is null; the set
            // raises flag 0x1 and a rebind.
            java.lang.String mobileString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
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
