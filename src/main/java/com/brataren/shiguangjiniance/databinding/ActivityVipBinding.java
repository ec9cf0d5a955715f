/*
 * Declares the binding type for activity_vip, holding the member card layout, the benefit
 * RecyclerView, three text views and the nested title binding as final, non-null fields that a
 * subclass fills through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_vip, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The bind pair wraps a view already
 * inflated from that layout.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;

/**
 * Typed view references for activity_vip: the member card, the benefit grid and the pay
 * button. No variables.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The binding object of the included title layout, not a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters come in name order, not layout order, and the implementation maps each one from its
   * slot; _localFieldCount is 1 there, for the title binding.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVip, RecyclerView recyclerview, IncludeTitleBinding titleInclude,
      TextView tvName, TextView tvPay, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVip = llVip;
    this.recyclerview = recyclerview;
    this.titleInclude = titleInclude;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view comes back
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached and without parent layout parameters.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding with this layout id for an existing view and casts the result to this
    // type.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
