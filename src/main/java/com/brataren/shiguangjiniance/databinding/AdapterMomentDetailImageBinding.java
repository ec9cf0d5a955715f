/*
 * Holds the single image view of one cell in the moment detail picture grid and the static entry
 * points for adapter_moment_detail_image. The overloads without a component pass DataBindingUtil's
 * default one, so every path ends in inflateInternal or bind with that layout id. ivThumb is typed
 * as a SketchImageView from the Sketch image library rather than a plain ImageView.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import me.panpf.sketch.SketchImageView;

/**
 * Cell binding of the moment detail picture grid.
 */
public abstract class AdapterMomentDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final SketchImageView ivThumb;

  /**
   * The subclass passes the cell's image view, already cast to SketchImageView.
   */
  protected AdapterMomentDetailImageBinding(Object _bindingComponent, View _root, int
      _localFieldCount, SketchImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  /**
   * A parent given here supplies the cell's layout parameters even when it is not attached.
   */
  @NonNull
  public static AdapterMomentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMomentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMomentDetailImageBinding>inflateInternal(inflater, R.layout.adapter_moment_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMomentDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMomentDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMomentDetailImageBinding>inflateInternal(inflater, R.layout.adapter_moment_detail_image, null, false, component);
  }

  /**
   * Works on a view inflated from adapter_moment_detail_image; the result is cast to this type.
   */
  public static AdapterMomentDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMomentDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMomentDetailImageBinding)bind(component, view, R.layout.adapter_moment_detail_image);
  }
}
