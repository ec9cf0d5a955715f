/*
 * Declares the binding type for adapter_bg, holding the thumbnail container, two images and a
 * title text as final, non-null fields that a subclass fills through the protected constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.adapter_bg, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The bind pair wraps an
 * existing item view of that layout.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Row binding of the wallpaper grid: thumbnail, lock overlay, lock/selected mark and label.
 */
public abstract class AdapterBgBinding extends ViewDataBinding {
  /**
   * Container that holds the thumbnail and the lock image.
   */
  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount comes from the subclass and gives how many observed fields it tracks.
   */
  protected AdapterBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flThumb, ImageView ivLock, ImageView ivThumb, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flThumb = flThumb;
    this.ivLock = ivLock;
    this.ivThumb = ivThumb;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in; for list rows the
    // parent is usually the list with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row view comes back
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<AdapterBgBinding>inflateInternal(inflater, R.layout.adapter_bg, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached and without parent layout parameters.
    return ViewDataBinding.<AdapterBgBinding>inflateInternal(inflater, R.layout.adapter_bg, null, false, component);
  }

  public static AdapterBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBgBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding with this layout id for an existing view and casts the result to this
    // type.
    return (AdapterBgBinding)bind(component, view, R.layout.adapter_bg);
  }
}
