/*
 * Gives typed access to the views of the fragment_category layout and supplies the entry points
 * that create its binding. Every inflate and bind overload passes R.layout.fragment_category to
 * ViewDataBinding, which returns the concrete binding for that layout. That subclass fills the two
 * view fields once in its constructor and implements setVm. getVm reads back the shared mVm field.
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
import com.brataren.shiguangjiniance.databind.remind.CategoryViewModel;

/**
 * Binding for fragment_category: the title bar include and the category list. vm is held
 * but no expression reads it.
 */
public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until a subclass setter stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected CategoryViewModel mVm;

  /**
   * Receives views already located in the inflated layout; _localFieldCount tells the base class
   * how many observable slots the subclass tracks.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding includeTitleBar, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable CategoryViewModel vm);

  @Nullable
  public CategoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed through DataBindingUtil.setDefaultComponent, or null
    // if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is added to no view group.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_category layout.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
