/*
 * Holds the views of one category list row and the static entry points that create or attach a
 * binding for the adapter_category layout. Each overload without a component fills in
 * DataBindingUtil's default component and forwards, so every path ends in inflateInternal or bind
 * with R.layout.adapter_category. The four fields are final and set once by the constructor, so
 * callers read the row's views from them rather than looking them up.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Row binding of the category list: the clickable row, check mark, name and delete button.
 */
public abstract class AdapterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  /**
   * Subclasses pass the views already found in the layout, in this parameter order.
   */
  protected AdapterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, ConstraintLayout clHistory, ImageView ivCategory, TextView tvCategory)
      {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clHistory = clHistory;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, which a row needs before
   * a list adds it.
   */
  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCategoryBinding>inflateInternal(inflater, R.layout.adapter_category, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved into layout
   * parameters here.
   */
  @NonNull
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCategoryBinding>inflateInternal(inflater, R.layout.adapter_category, null, false, component);
  }

  public static AdapterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterCategoryBinding)bind(component, view, R.layout.adapter_category);
  }
}
