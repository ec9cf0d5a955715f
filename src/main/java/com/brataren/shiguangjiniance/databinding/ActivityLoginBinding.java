/*
 * Declares the typed binding for the activity_login layout. Its final fields give direct
 * references to the buttons, checkbox, input fields, SmartRefreshLayout, scroll view and text
 * views, each set once by the constructor. Two bindable variables, a LoginViewModel and a
 * LoginActivity.ClickProxy, feed the layout's expressions. They are read through getters here,
 * while the concrete subclass implements the abstract setters. The static inflate and bind methods
 * pass R.layout.activity_login and DataBindingUtil's default component to ViewDataBinding and
 * return the result as this type.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.main.LoginViewModel;
import com.brataren.shiguangjiniance.ui.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvWelcomeCh;

  @NonNull
  public final TextView tvWelcomeEn;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * Stays null until setClickProxy is called. Click expressions in the layout that use it can only
   * reach the proxy once it is set.
   */
  @Bindable
  protected LoginActivity.ClickProxy mClickProxy;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClear, TextView btnLogin, TextView btnVerify, CheckBox checkbox,
      EditText etMobile, EditText etVerify, SmartRefreshLayout refreshLayout, NestedScrollView sv,
      TextView tvAgree, TextView tvPrivate, TextView tvRegister, TextView tvWelcomeCh,
      TextView tvWelcomeEn) {
    // _localFieldCount tells the base class how many observed slots to track. The view arguments
    // arrive already resolved, so this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.btnVerify = btnVerify;
    this.checkbox = checkbox;
    this.etMobile = etMobile;
    this.etVerify = etVerify;
    this.refreshLayout = refreshLayout;
    this.sv = sv;
    this.tvAgree = tvAgree;
    this.tvPrivate = tvPrivate;
    this.tvRegister = tvRegister;
    this.tvWelcomeCh = tvWelcomeCh;
    this.tvWelcomeEn = tvWelcomeEn;
  }

  /**
   * Abstract so that the implementing class can store the view model and schedule a rebind, which
   * a plain field write would not do.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Like setVm, this is left to the subclass so that setting the proxy can also mark its bindings
   * dirty.
   */
  public abstract void setClickProxy(
      @Nullable LoginActivity.ClickProxy clickProxy);

  @Nullable
  public LoginActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  /**
   * Follows LayoutInflater's rule: root supplies layout params, and the view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it is expected to come from activity_login, since that
   * layout id is passed for the lookup. The cast in the three-argument form assumes the lookup
   * returns a login binding.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
