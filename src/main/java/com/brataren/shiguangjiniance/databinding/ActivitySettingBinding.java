/*
 * Abstract typed view holder for the activity_setting layout. Its constructor receives the
 * already-located views. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the activity_setting layout id, so the concrete
 * class the data-binding mapper creates for that layout is returned.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Typed view references for activity_setting: the title include, the setting rows, the
 * version text and the log-out button. No variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlHuancun;

  @NonNull
  public final RelativeLayout rlQuanxian;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlYinsi;

  @NonNull
  public final RelativeLayout rlYonghu;

  /**
   * Binding of the included title layout, not a plain View.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  @NonNull
  public final TextView tvOutlogin;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass passes the views in this parameter order; swapping two RelativeLayout arguments
   * would type-check but wire the wrong rows.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlHuancun, RelativeLayout rlQuanxian, RelativeLayout rlUser,
      RelativeLayout rlYinsi, RelativeLayout rlYonghu, IncludeTitleBinding titleInclude,
      TextView tvOutlogin, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlHuancun = rlHuancun;
    this.rlQuanxian = rlQuanxian;
    this.rlUser = rlUser;
    this.rlYinsi = rlYinsi;
    this.rlYonghu = rlYonghu;
    this.titleInclude = titleInclude;
    this.tvOutlogin = tvOutlogin;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting under root when attachToRoot is true, and returns the binding
    // created for that layout.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller places its root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, layout params from a parent are not applied.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_setting inflation for the cast to hold.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
