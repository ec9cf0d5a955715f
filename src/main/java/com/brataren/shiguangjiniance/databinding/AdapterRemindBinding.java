/*
 * Holds the ten views of one reminder row on the home list and the static entry points for
 * adapter_remind. Overloads without a component pass DataBindingUtil's default one and forward, so
 * each path ends in inflateInternal or bind with R.layout.adapter_remind. The fields are final and
 * set once by the constructor, so a row's holder can read them instead of looking views up by id.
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
 * Row binding of the home reminder list. tvCategory's background is a GradientDrawable that
 * the list recolours.
 */
public abstract class AdapterRemindBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final ConstraintLayout clRemind;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAimDate;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this alphabetical order of field name. The argument list has to
   * match it exactly, since several arguments share the TextView type and a swap would still
   * compile.
   */
  protected AdapterRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, ImageButton btnTop, ConstraintLayout clRemind, ImageView ivIcon,
      TextView tvAimDate, TextView tvCategory, TextView tvDay, TextView tvDays, TextView tvHas,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnTop = btnTop;
    this.clRemind = clRemind;
    this.ivIcon = ivIcon;
    this.tvAimDate = tvAimDate;
    this.tvCategory = tvCategory;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvHas = tvHas;
    this.tvTitle = tvTitle;
  }

  /**
   * Giving the list as root supplies the row's layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static AdapterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRemindBinding>inflateInternal(inflater, R.layout.adapter_remind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the row's root are not turned into layout
   * parameters.
   */
  @NonNull
  public static AdapterRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRemindBinding>inflateInternal(inflater, R.layout.adapter_remind, null, false, component);
  }

  /**
   * Attaches to a view already inflated from adapter_remind.
   */
  public static AdapterRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRemindBinding)bind(component, view, R.layout.adapter_remind);
  }
}
