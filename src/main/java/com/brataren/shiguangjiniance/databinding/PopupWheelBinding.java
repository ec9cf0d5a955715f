/*
 * Holds typed references to the cancel label, confirm label and wheel of the popup_wheel layout,
 * plus static factories that either inflate that layout or attach to a view already inflated from
 * it. Each factory without a component forwards to its deprecated twin with DataBindingUtil's
 * default component, and those hand the popup_wheel layout id to ViewDataBinding. The three fields
 * are final and are filled once, in the constructor, by the concrete subclass.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.contrarywind.view.WheelView;

/**
 * Binding for the bottom wheel picker: cancel, sure and the wheel.
 */
public abstract class PopupWheelBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final WheelView wheel;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the three views arrive already looked
   * up and are only stored here.
   */
  protected PopupWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSure, WheelView wheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.wheel = wheel;
  }

  @NonNull
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWheelBinding>inflateInternal(inflater, R.layout.popup_wheel, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<PopupWheelBinding>inflateInternal(inflater, R.layout.popup_wheel, null, false, component);
  }

  public static PopupWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWheelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is given popup_wheel as the expected layout, and the cast assumes the binding found for
    // view is a PopupWheelBinding.
    return (PopupWheelBinding)bind(component, view, R.layout.popup_wheel);
  }
}
