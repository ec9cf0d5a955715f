/*
 * Holds the title and address views of one nearby-place row and the static entry points for the
 * adapter_location layout. The overloads without a component pass DataBindingUtil's default one,
 * so every path ends in inflateInternal or bind with R.layout.adapter_location. The two final
 * fields are set once by the constructor.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Row binding of the nearby-place list: place name and address.
 */
public abstract class AdapterLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the address view first and the title second, which is the reverse of their
   * slots in AdapterLocationBindingImpl.
   */
  protected AdapterLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * When a parent is passed, it gives the row its layout parameters even if the row is not
   * attached yet.
   */
  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLocationBinding>inflateInternal(inflater, R.layout.adapter_location, null, false, component);
  }

  /**
   * Attaches to a row view already inflated from adapter_location.
   */
  public static AdapterLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterLocationBinding)bind(component, view, R.layout.adapter_location);
  }
}
