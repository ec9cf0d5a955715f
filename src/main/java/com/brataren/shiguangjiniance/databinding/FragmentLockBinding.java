/*
 * Declares the typed view fields and the LockViewModel slot for the fragment_lock layout, plus
 * static factories that inflate that layout or attach to an existing view. The concrete subclass
 * implements setVm and fills the fields through the protected constructor, and getVm reads the
 * model back. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.setting.LockViewModel;
import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;

public abstract class FragmentLockBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected LockViewModel mVm;

  protected FragmentLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding includeTitleBar, ImageView ivLogo, PatternLockView patternLockView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    this.ivLogo = ivLogo;
    this.patternLockView = patternLockView;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable LockViewModel vm);

  @Nullable
  public LockViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the result is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentLockBinding>inflateInternal(inflater, R.layout.fragment_lock, null, false, component);
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view tree was inflated from fragment_lock.
    return (FragmentLockBinding)bind(component, view, R.layout.fragment_lock);
  }
}
