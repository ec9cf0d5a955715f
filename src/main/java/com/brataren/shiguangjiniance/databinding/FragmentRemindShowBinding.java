/*
 * Base type for the fragment_remind_show layout binding. It exposes that layout's views and its
 * included title bar as final fields and holds the bindable vm and click proxy, whose setters a
 * subclass must supply. The static inflate and bind factories all hand the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.remind.RemindShowViewModel;
import com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRemindShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ConstraintLayout clToday;

  /**
   * This is the binding of the included title bar layout, not a View, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @Bindable
  protected RemindShowViewModel mVm;

  @Bindable
  protected RemindShowFragment.ClickProxy mClickProxy;

  /**
   * The subclass passes the views in this exact order. _localFieldCount is the number of
   * observable slots that the subclass registers.
   */
  protected FragmentRemindShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnShare, ConstraintLayout clToday, IncludeTitleBarBinding includeTitleBar,
      SmartRefreshLayout refreshLayout, NestedScrollView sv, TextView tvDay, TextView tvDays,
      TextView tvHas, TextView tvTitle, TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.clToday = clToday;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.sv = sv;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvHas = tvHas;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change later, not during
   * this call.
   */
  public abstract void setVm(@Nullable RemindShowViewModel vm);

  @Nullable
  public RemindShowViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable RemindShowFragment.ClickProxy clickProxy);

  @Nullable
  public RemindShowFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentRemindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so this is the same as calling the four-argument form
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
    // the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRemindShowBinding>inflateInternal(inflater, R.layout.fragment_remind_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nowhere, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentRemindShowBinding>inflateInternal(inflater, R.layout.fragment_remind_show, null, false, component);
  }

  public static FragmentRemindShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from fragment_remind_show. The cast assumes the
    // binding found for that layout is of this type.
    return (FragmentRemindShowBinding)bind(component, view, R.layout.fragment_remind_show);
  }
}
