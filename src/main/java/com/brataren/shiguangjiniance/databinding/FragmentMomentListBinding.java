/*
 * Exposes the views of the fragment_moment_list layout as final fields: a refresh layout with its
 * classic header, a RecyclerView, an image button and the included title bar. It also holds a
 * MomentListFragment.ClickProxy and a MomentListViewModel as bindable variables.
 * FragmentMomentListBindingImpl implements the abstract setters and the binding passes. The static
 * factories all inflate or bind R.layout.fragment_moment_list.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.moment.MomentListViewModel;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class FragmentMomentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton fab;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fab handler reads this at click time and calls addMoment on it.
   */
  @Bindable
  protected MomentListFragment.ClickProxy mClickProxy;

  /**
   * setVm stores this, but no binding pass reads it, so changing it updates no view.
   */
  @Bindable
  protected MomentListViewModel mVm;

  /**
   * _localFieldCount is one here, because only the included title bar is observed.
   */
  protected FragmentMomentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton fab, ClassicsHeader header, IncludeTitleBarBinding includeTitleBar,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.header = header;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * The implementation stores the proxy, sets its dirty bit and schedules a rebind.
   */
  public abstract void setClickProxy(@Nullable MomentListFragment.ClickProxy clickProxy);

  @Nullable
  public MomentListFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setVm(@Nullable MomentListViewModel vm);

  @Nullable
  public MomentListViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is false, the new view stays detached and root only lends layout parameters.
   */
  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentListBinding>inflateInternal(inflater, R.layout.fragment_moment_list, null, false, component);
  }

  /**
   * Binds an existing view inflated from fragment_moment_list rather than inflating a new one.
   */
  public static FragmentMomentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMomentListBinding)bind(component, view, R.layout.fragment_moment_list);
  }
}
