/*
 * Exposes the views of the fragment_moment_add layout as final fields and holds two bindable
 * variables, a MomentAddFragment.ClickProxy and a MomentAddViewModel, each with a plain getter.
 * The setters are abstract, and FragmentMomentAddBindingImpl supplies them along with the binding
 * passes. Every static factory ends in inflateInternal or bind with R.layout.fragment_moment_add.
 * So a caller gets a binding for that one layout, whether it inflates fresh views or wraps a root
 * that is already inflated.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMomentAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivLocateChoose;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimeChoose;

  @NonNull
  public final LinearLayout llLocate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLocate;

  @NonNull
  public final TextView tvTime;

  /**
   * The click handlers read this when a click happens, not when the listener is installed. It is
   * protected so the subclass can assign it in setClickProxy.
   */
  @Bindable
  protected MomentAddFragment.ClickProxy mClickProxy;

  /**
   * Supplies the content, time, location and hasLoacte values the layout shows. It stays null
   * until setVm is called.
   */
  @Bindable
  protected MomentAddViewModel mVm;

  /**
   * Each view argument is stored once and never reassigned. _localFieldCount is the number of
   * observable slots the subclass tracks, which is five for this layout.
   */
  protected FragmentMomentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, IncludeTitleBarBinding includeTitleBar, ImageView ivLocate,
      ImageView ivLocateChoose, ImageView ivTime, ImageView ivTimeChoose, LinearLayout llLocate,
      LinearLayout llTime, SmartRefreshLayout refreshLayout, RecyclerView rv, NestedScrollView sv,
      TextView tvCount, TextView tvLocate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.includeTitleBar = includeTitleBar;
    this.ivLocate = ivLocate;
    this.ivLocateChoose = ivLocateChoose;
    this.ivTime = ivTime;
    this.ivTimeChoose = ivTimeChoose;
    this.llLocate = llLocate;
    this.llTime = llTime;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.sv = sv;
    this.tvCount = tvCount;
    this.tvLocate = tvLocate;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the proxy, sets its dirty bit and schedules a rebind.
   */
  public abstract void setClickProxy(@Nullable MomentAddFragment.ClickProxy clickProxy);

  @Nullable
  public MomentAddFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public abstract void setVm(@Nullable MomentAddViewModel vm);

  @Nullable
  public MomentAddViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static FragmentMomentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentAddBinding>inflateInternal(inflater, R.layout.fragment_moment_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentMomentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentAddBinding>inflateInternal(inflater, R.layout.fragment_moment_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_moment_add instead of inflating a new one.
   */
  public static FragmentMomentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMomentAddBinding)bind(component, view, R.layout.fragment_moment_add);
  }
}
