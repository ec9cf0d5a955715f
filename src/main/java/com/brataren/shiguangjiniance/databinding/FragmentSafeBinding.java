/*
 * Typed view holder for the fragment_safe layout. It keeps final references to six of its views,
 * including the nested title-bar binding, and holds two bindable variables: a SafeViewModel and a
 * SafeFragment.ClickProxy. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that already exists. All of
 * them resolve to R.layout.fragment_safe. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it explicitly. A concrete
 * subclass supplies the views and implements both setters, which decide how a new value reaches
 * the views.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.setting.SafeViewModel;
import com.brataren.shiguangjiniance.ui.fragment.setting.SafeFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSafeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLock;

  /**
   * Nested binding for the included title bar; the title bar's own views are reached through it
   * rather than as fields of this class.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwitchButton sb;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Value read back by getVm without any rebinding; null until a subclass stores a model.
   */
  @Bindable
  protected SafeViewModel mVm;

  @Bindable
  protected SafeFragment.ClickProxy mClickProxy;

  protected FragmentSafeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLock, IncludeTitleBarBinding includeTitleBar,
      SmartRefreshLayout refreshLayout, SwitchButton sb, NestedScrollView sv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLock = clLock;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.sb = sb;
    this.sv = sv;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable SafeViewModel vm);

  @Nullable
  public SafeViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable SafeFragment.ClickProxy clickProxy);

  @Nullable
  public SafeFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the one-argument form only in the parent: here root may supply layout
    // parameters and receive the view, while that form always inflates detached with a null
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSafeBinding>inflateInternal(inflater, R.layout.fragment_safe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSafeBinding>inflateInternal(inflater, R.layout.fragment_safe, null, false, component);
  }

  public static FragmentSafeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSafeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_safe; the layout id lets the library
    // pick the matching binding.
    return (FragmentSafeBinding)bind(component, view, R.layout.fragment_safe);
  }
}
