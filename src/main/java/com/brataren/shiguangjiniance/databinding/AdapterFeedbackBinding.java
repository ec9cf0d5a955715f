/*
 * Holds the two views of one feedback category cell and the static ways to inflate
 * adapter_feedback or attach to a view already inflated from it. The overloads without a component
 * pass DataBindingUtil's default one and forward, so each path ends in inflateInternal or bind
 * with R.layout.adapter_feedback. Both fields are final and set once by the constructor.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Cell binding of the feedback category grid. clItem carries the selected state.
 */
public abstract class AdapterFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the cell's container and title in this order, already found in the layout.
   */
  protected AdapterFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.tvTitle = tvTitle;
  }

  /**
   * The parent, when given, supplies layout parameters for the cell even when attachToRoot is
   * false.
   */
  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFeedbackBinding>inflateInternal(inflater, R.layout.adapter_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFeedbackBinding>inflateInternal(inflater, R.layout.adapter_feedback, null, false, component);
  }

  /**
   * Uses a view that already came from adapter_feedback instead of inflating a new cell.
   */
  public static AdapterFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFeedbackBinding)bind(component, view, R.layout.adapter_feedback);
  }
}
