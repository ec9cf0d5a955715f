/*
 * Binding base for fragment_category_add. It holds the confirm TextView, the title EditText and
 * the nested title-bar binding as final fields. It also holds two bindable variables, a
 * CategoryAddViewModel and the fragment's ClickProxy, whose abstract setters let the
 * implementation mark state dirty and schedule rebinds. The static inflate and bind overloads
 * resolve the binding for R.layout.fragment_category_add and fill in
 * DataBindingUtil.getDefaultComponent() when none is passed.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.remind.CategoryAddViewModel;
import com.brataren.shiguangjiniance.ui.fragment.remind.CategoryAddFragment;

/**
 * Binding for fragment_category_add: the name field is two-way bound to vm.title and the
 * button calls clickProxy.addCategory().
 */
public abstract class FragmentCategoryAddBinding extends ViewDataBinding {
  /**
   * This is a TextView acting as the confirm control, not a Button.
   */
  @NonNull
  public final TextView btnSure;

  /**
   * The implementation keeps this text in both directions, so calling setText here also writes the
   * text into vm.title when vm is set.
   */
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  /**
   * mVm is null until setVm is called; the implementation checks for null before every read.
   */
  @Bindable
  protected CategoryAddViewModel mVm;

  /**
   * The implementation reads this at click time, not at bind time, so replacing it takes effect on
   * the next click.
   */
  @Bindable
  protected CategoryAddFragment.ClickProxy mClickProxy;

  /**
   * Views arrive as btnSure, etTitle, includeTitleBar, and the implementation's cast indices must
   * follow this order.
   */
  protected FragmentCategoryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSure, EditText etTitle, IncludeTitleBarBinding includeTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etTitle = etTitle;
    this.includeTitleBar = includeTitleBar;
  }

  /**
   * The implementation stores the value, sets bit 0x4 and requests a rebind.
   */
  public abstract void setVm(@Nullable CategoryAddViewModel vm);

  @Nullable
  public CategoryAddViewModel getVm() {
    return mVm;
  }

  /**
   * The implementation stores the value, sets bit 0x8 and requests a rebind.
   */
  public abstract void setClickProxy(@Nullable CategoryAddFragment.ClickProxy clickProxy);

  @Nullable
  public CategoryAddFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. When attachToRoot is false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the implementation class from R.layout.fragment_category_add.
    return ViewDataBinding.<FragmentCategoryAddBinding>inflateInternal(inflater, R.layout.fragment_category_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentCategoryAddBinding>inflateInternal(inflater, R.layout.fragment_category_add, null, false, component);
  }

  public static FragmentCategoryAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryAddBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_category_add layout for this cast to hold.
    return (FragmentCategoryAddBinding)bind(component, view, R.layout.fragment_category_add);
  }
}
