/*
 * Binding base for fragment_bg. It exposes the nested title-bar binding and the RecyclerView as
 * final fields and keeps a BgViewModel in mVm behind an abstract setter, so the implementation
 * decides what setting it triggers. Instances come from the static inflate and bind overloads,
 * which pass R.layout.fragment_bg to ViewDataBinding and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.setting.BgViewModel;

/**
 * Binding for fragment_bg: the title bar include and the wallpaper grid. vm is held but no
 * expression reads it.
 */
public abstract class FragmentBgBinding extends ViewDataBinding {
  /**
   * This is a whole IncludeTitleBarBinding rather than a View; the title bar's views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * mVm is null until setVm is called.
   */
  @Bindable
  protected BgViewModel mVm;

  protected FragmentBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding includeTitleBar, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
  }

  /**
   * The only implementation shown stores the value and does nothing more.
   */
  public abstract void setVm(@Nullable BgViewModel vm);

  @Nullable
  public BgViewModel getVm() {
    // Returns the value setVm stored last, or null if setVm was never called.
    return mVm;
  }

  @NonNull
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. When attachToRoot is false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the implementation class from R.layout.fragment_bg.
    return ViewDataBinding.<FragmentBgBinding>inflateInternal(inflater, R.layout.fragment_bg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentBgBinding>inflateInternal(inflater, R.layout.fragment_bg, null, false, component);
  }

  public static FragmentBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_bg layout for this cast to succeed.
    return (FragmentBgBinding)bind(component, view, R.layout.fragment_bg);
  }
}
