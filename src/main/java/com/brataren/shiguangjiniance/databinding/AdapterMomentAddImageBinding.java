/*
 * Holds the thumbnail and close button of one tile in the add-moment image grid, plus two bindable
 * variables: the MomentImage shown and the ClickProxy that receives taps. Setters are abstract so
 * the subclass can mark its dirty flags and notify observers, while the getters here only return
 * the stored fields. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given, and all use R.layout.adapter_moment_add_image.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentAddFragment;

/**
 * Tile binding of the add-moment image grid. A thumbnail click calls click.itemClick(item)
 * and the close button calls click.deleteImage(item).
 */
public abstract class AdapterMomentAddImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Null until setItem runs. It is read at click time, so a tap reports whichever item was set
   * last.
   */
  @Bindable
  protected MomentAddViewModel.MomentImage mItem;

  /**
   * Null until setClick runs; taps made while it is null do nothing.
   */
  @Bindable
  protected MomentAddFragment.ClickProxy mClick;

  protected AdapterMomentAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivThumb = ivThumb;
  }

  /**
   * The subclass stores the value, marks its dirty bit and notifies observers of BR.item.
   */
  public abstract void setItem(@Nullable MomentAddViewModel.MomentImage item);

  @Nullable
  public MomentAddViewModel.MomentImage getItem() {
    return mItem;
  }

  public abstract void setClick(@Nullable MomentAddFragment.ClickProxy click);

  @Nullable
  public MomentAddFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Passing the grid as root gives the tile its layout parameters, which applies even when
   * attachToRoot is false.
   */
  @NonNull
  public static AdapterMomentAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMomentAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMomentAddImageBinding>inflateInternal(inflater, R.layout.adapter_moment_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMomentAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMomentAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMomentAddImageBinding>inflateInternal(inflater, R.layout.adapter_moment_add_image, null, false, component);
  }

  public static AdapterMomentAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMomentAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMomentAddImageBinding)bind(component, view, R.layout.adapter_moment_add_image);
  }
}
