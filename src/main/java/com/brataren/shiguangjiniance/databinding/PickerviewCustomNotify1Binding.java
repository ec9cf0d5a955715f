/*
 * Typed view holder for the pickerview_custom_notify_1 layout. It keeps final references to eight
 * views, among them two RecyclerViews, a LinearLayout named timepicker and four text views, and
 * one bindable NotifyPopup.ClickProxy variable. The static inflate overloads build the tree
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree, all keyed
 * to R.layout.pickerview_custom_notify_1. A concrete subclass fills the view fields through the
 * protected constructor and implements setClick.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.view.popup.NotifyPopup;

public abstract class PickerviewCustomNotify1Binding extends ViewDataBinding {
  /**
   * Typed only as View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final RecyclerView rvH;

  @NonNull
  public final RecyclerView rvM;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipTime;

  /**
   * Read back unchanged by getClick; null until a subclass stores a value.
   */
  @Bindable
  protected NotifyPopup.ClickProxy mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch.
   */
  protected PickerviewCustomNotify1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottom, RecyclerView rvH, RecyclerView rvM,
      LinearLayout timepicker, TextView tvComment, TextView tvSure, TextView tvTime,
      TextView tvTipTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.rvH = rvH;
    this.rvM = rvM;
    this.timepicker = timepicker;
    this.tvComment = tvComment;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTipTime = tvTipTime;
  }

  public abstract void setClick(@Nullable NotifyPopup.ClickProxy click);

  @Nullable
  public NotifyPopup.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static PickerviewCustomNotify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root still supplies layout parameters
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerviewCustomNotify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickerviewCustomNotify1Binding>inflateInternal(inflater, R.layout.pickerview_custom_notify_1, root, attachToRoot, component);
  }

  @NonNull
  public static PickerviewCustomNotify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerviewCustomNotify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PickerviewCustomNotify1Binding>inflateInternal(inflater, R.layout.pickerview_custom_notify_1, null, false, component);
  }

  public static PickerviewCustomNotify1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerviewCustomNotify1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from pickerview_custom_notify_1 for the cast to hold.
    return (PickerviewCustomNotify1Binding)bind(component, view, R.layout.pickerview_custom_notify_1);
  }
}
