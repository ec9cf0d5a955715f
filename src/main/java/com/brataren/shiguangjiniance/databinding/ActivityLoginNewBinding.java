/*
 * Declares the typed base binding for the activity_login_new layout. It holds a public field for
 * each view the layout exposes, the two bindable variables, and static factories that inflate or
 * bind that layout. Subclasses supply setVm and setClickProxy, which store the values that the
 * getters return.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.main.LoginViewModel;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected LoginViewModel mVm;
    /**
     * mVm and mClickProxy are set through the subclass setters; the getters return whatever was
     * last set, or null before that.
     */
    @Bindable protected LoginActivityNew.ClickProxy mClickProxy;

    // View Bindings
    public final CheckBox checkbox;
    public final EditText edtCode;
    public final EditText edtPhone;
    public final ImageView ivBack;
    public final TextView tvCheck;
    public final TextView tvCode;
    public final TextView tvJia86;
    public final TextView tvLogin;
    public final TextView tvYinsi;
    public final TextView tvYonghu;
    public final View view1;

    /**
     * The views arrive already looked up and cast by the subclass; _localFieldCount tells the base
     * class how many observables it may register.
     */
    protected ActivityLoginNewBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, EditText edtCode, EditText edtPhone, ImageView ivBack, TextView tvCheck, TextView tvCode, TextView tvJia86, TextView tvLogin, TextView tvYinsi, TextView tvYonghu, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.edtCode = edtCode;
        this.edtPhone = edtPhone;
        this.ivBack = ivBack;
        this.tvCheck = tvCheck;
        this.tvCode = tvCode;
        this.tvJia86 = tvJia86;
        this.tvLogin = tvLogin;
        this.tvYinsi = tvYinsi;
        this.tvYonghu = tvYonghu;
        this.view1 = view1;
    }

    /**
     * Abstract so that the implementing class can raise its own dirty flag and request a rebind as
     * well as storing the value.
     */
    public abstract void setVm(@Nullable LoginViewModel Vm);
    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    public abstract void setClickProxy(@Nullable LoginActivityNew.ClickProxy ClickProxy);
    @Nullable
    public LoginActivityNew.ClickProxy getClickProxy() {
        return mClickProxy;
    }
    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
     * added to root.
     */
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLoginNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLoginNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from activity_login_new, again with the default component.
     */
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityLoginNewBinding)bind(bindingComponent, view, R.layout.activity_login_new);
    }

}
