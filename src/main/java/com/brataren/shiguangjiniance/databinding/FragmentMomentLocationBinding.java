/*
 * Gives typed access to the views of the fragment_moment_location layout and holds two bindable
 * variables: a MomentLocationViewModel and a MomentLocationFragment.ClickProxy. Callers get an
 * instance through inflate or bind. Every overload targets that one layout resource, and those
 * without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass passes
 * the views to the constructor and implements both setters. The getters here only read back the
 * protected fields those setters write.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.moment.MomentLocationViewModel;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentLocationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class FragmentMomentLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtLocation;

  @NonNull
  public final ClassicsHeader header;

  /**
   * This is a child binding object, not a View, and the title bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivQuxiao;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected MomentLocationFragment.ClickProxy mClickProxy;

  @Bindable
  protected MomentLocationViewModel mVm;

  protected FragmentMomentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtLocation, ClassicsHeader header, IncludeTitleBarBinding includeTitleBar,
      ImageView ivQuxiao, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtLocation = edtLocation;
    this.header = header;
    this.includeTitleBar = includeTitleBar;
    this.ivQuxiao = ivQuxiao;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable MomentLocationViewModel vm);

  @Nullable
  public MomentLocationViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable MomentLocationFragment.ClickProxy clickProxy);

  @Nullable
  public MomentLocationFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentMomentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, a non-null root
    // only supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentLocationBinding>inflateInternal(inflater, R.layout.fragment_moment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout_ attributes of the root element are not turned into
    // layout parameters until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMomentLocationBinding>inflateInternal(inflater, R.layout.fragment_moment_location, null, false, component);
  }

  public static FragmentMomentLocationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_moment_location layout for the cast result
    // to be this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // This uses the same layout id as inflate, so bind and inflate yield the same binding class.
    return (FragmentMomentLocationBinding)bind(component, view, R.layout.fragment_moment_location);
  }
}
