/*
 * Entry points for binding dialog_destory_account, which exposes no views and no variables. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_destory_account. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take one.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Binding for dialog_destory_account. The layout has no ids and no variables.
 */
public abstract class DialogDestoryAccountBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed-field slots the implementation reserves;
   * DialogDestoryAccountBindingImpl passes 0.
   */
  protected DialogDestoryAccountBinding(Object _bindingComponent, View _root, int _localFieldCount)
      {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast comes from the type argument; inflateInternal resolves the implementation class
    // from the layout id.
    return ViewDataBinding.<DialogDestoryAccountBinding>inflateInternal(inflater, R.layout.dialog_destory_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDestoryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, because root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDestoryAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDestoryAccountBinding>inflateInternal(inflater, R.layout.dialog_destory_account, null, false, component);
  }

  public static DialogDestoryAccountBinding bind(@NonNull View view) {
    // view must be the root of a dialog_destory_account layout for the cast in the overload below
    // to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDestoryAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDestoryAccountBinding)bind(component, view, R.layout.dialog_destory_account);
  }
}
