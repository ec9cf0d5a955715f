/*
 * Exposes the pay-channel sheet's five views and its click variable, with inflate and bind entry
 * points for R.layout.popup_pay_channel through ViewDataBinding. The constructor stores each view
 * once. setClick is left to the subclass, which writes mClick, and getClick returns that field.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.view.popup.PayChannelPopup;

/**
 * Binding for the pay-channel sheet: close, Alipay, WeChat and pay forward to the click
 * proxy; tvCost shows the price.
 */
public abstract class PopupPayChannelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * A SuperTextView from the com.allen library rather than a plain TextView.
   */
  @NonNull
  public final SuperTextView stvAlipay;

  @NonNull
  public final SuperTextView stvWechat;

  /**
   * Unlike the other four views, it gets no click listener from the subclass.
   */
  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvPay;

  /**
   * Read only when a click happens, so a new value applies to the next tap.
   */
  @Bindable
  protected PayChannelPopup.ClickProxy mClick;

  /**
   * Views are passed in alphabetical order of their field names; _localFieldCount is the number of
   * observable slots the subclass tracks.
   */
  protected PopupPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SuperTextView stvAlipay, SuperTextView stvWechat, TextView tvCost,
      TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.stvAlipay = stvAlipay;
    this.stvWechat = stvWechat;
    this.tvCost = tvCost;
    this.tvPay = tvPay;
  }

  public abstract void setClick(@Nullable PayChannelPopup.ClickProxy click);

  @Nullable
  public PayChannelPopup.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static PopupPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, or null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPayChannelBinding>inflateInternal(inflater, R.layout.popup_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the result.
    return ViewDataBinding.<PopupPayChannelBinding>inflateInternal(inflater, R.layout.popup_pay_channel, null, false, component);
  }

  public static PopupPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPayChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated popup_pay_channel layout.
    return (PopupPayChannelBinding)bind(component, view, R.layout.popup_pay_channel);
  }
}
