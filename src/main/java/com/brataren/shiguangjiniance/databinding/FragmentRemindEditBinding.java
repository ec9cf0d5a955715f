/*
 * Gives typed access to the views of the fragment_remind_edit layout, including the included title
 * bar's binding, and holds one bindable RemindEditViewModel. The fields are declared in
 * alphabetical order, and the constructor takes them in that same order. A subclass must therefore
 * pass the views it finds by position to match. Every inflate and bind overload targets
 * fragment_remind_edit, and those without a component use DataBindingUtil.getDefaultComponent().
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRemindEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  /**
   * clAim through clTitle are typed as ConstraintLayout. Changing a view's type in the layout
   * means changing the field type here and the cast in the subclass.
   */
  @NonNull
  public final ConstraintLayout clAim;

  @NonNull
  public final ConstraintLayout clLable;

  @NonNull
  public final ConstraintLayout clRepeat;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etTitle;

  /**
   * This is a child binding rather than a View, and its own views are reached through its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivAim;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ImageView ivLable;

  @NonNull
  public final ImageView ivLableValue;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTitle;

  /**
   * SmartRefreshLayout comes from a third-party library. The binding only holds the reference and
   * sets up no refresh behaviour.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvAim;

  @NonNull
  public final TextView tvAimValue;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatValue;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RemindEditViewModel mVm;

  /**
   * Parameter order must match the field order above because the subclass passes views by
   * position. Swapping two same-typed arguments, such as tvTime and tvTimeValue, would still
   * compile but point each field at the wrong view.
   */
  protected FragmentRemindEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, ConstraintLayout clAim, ConstraintLayout clLable, ConstraintLayout clRepeat,
      ConstraintLayout clSort, ConstraintLayout clTime, ConstraintLayout clTitle, EditText etTitle,
      IncludeTitleBarBinding includeTitleBar, ImageView ivAim, ImageView ivJiantou,
      ImageView ivLable, ImageView ivLableValue, ImageView ivRepeat, ImageView ivSort,
      ImageView ivTime, ImageView ivTitle, SmartRefreshLayout refreshLayout, NestedScrollView sv,
      TextView tvAim, TextView tvAimValue, TextView tvLable, TextView tvRepeat,
      TextView tvRepeatValue, TextView tvSort, TextView tvSortValue, TextView tvTime,
      TextView tvTimeValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.clAim = clAim;
    this.clLable = clLable;
    this.clRepeat = clRepeat;
    this.clSort = clSort;
    this.clTime = clTime;
    this.clTitle = clTitle;
    this.etTitle = etTitle;
    this.includeTitleBar = includeTitleBar;
    this.ivAim = ivAim;
    this.ivJiantou = ivJiantou;
    this.ivLable = ivLable;
    this.ivLableValue = ivLableValue;
    this.ivRepeat = ivRepeat;
    this.ivSort = ivSort;
    this.ivTime = ivTime;
    this.ivTitle = ivTitle;
    this.refreshLayout = refreshLayout;
    this.sv = sv;
    this.tvAim = tvAim;
    this.tvAimValue = tvAimValue;
    this.tvLable = tvLable;
    this.tvRepeat = tvRepeat;
    this.tvRepeatValue = tvRepeatValue;
    this.tvSort = tvSort;
    this.tvSortValue = tvSortValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass implements this and decides whether storing the model also schedules a rebind.
   */
  public abstract void setVm(@Nullable RemindEditViewModel vm);

  @Nullable
  public RemindEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root. With false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemindEditBinding>inflateInternal(inflater, R.layout.fragment_remind_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindEditBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root element's layout_ attributes produce no layout
    // parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and attachToRoot false, the same as the no-component overload after
    // it fills in the default.
    return ViewDataBinding.<FragmentRemindEditBinding>inflateInternal(inflater, R.layout.fragment_remind_edit, null, false, component);
  }

  public static FragmentRemindEditBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_remind_edit layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding it maps to that layout id.
    return (FragmentRemindEditBinding)bind(component, view, R.layout.fragment_remind_edit);
  }
}
