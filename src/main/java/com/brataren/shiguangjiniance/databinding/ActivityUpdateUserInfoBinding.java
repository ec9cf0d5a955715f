/*
 * Declares the binding type for activity_update_user_info, holding its nickname EditText, clear
 * icon and nested title binding as final, non-null fields that a subclass supplies through the
 * protected constructor. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_update_user_info; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The bind pair wraps a view already inflated from that
 * layout instead of inflating a new one.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

/**
 * Typed view references for activity_update_user_info: the nickname field and its clear icon.
 */
public abstract class ActivityUpdateUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView imgCha;

  /**
   * The binding object of the included title layout, not a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBinding titleInclude;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the implementation passes 1,
   * for the title binding.
   */
  protected ActivityUpdateUserInfoBinding(Object _bindingComponent, View _root, int
      _localFieldCount, EditText edtName, ImageView imgCha, IncludeTitleBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.imgCha = imgCha;
    this.titleInclude = titleInclude;
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is returned
    // unattached, as LayoutInflater does.
    return ViewDataBinding.<ActivityUpdateUserInfoBinding>inflateInternal(inflater, R.layout.activity_update_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached and without parent layout parameters.
    return ViewDataBinding.<ActivityUpdateUserInfoBinding>inflateInternal(inflater, R.layout.activity_update_user_info, null, false, component);
  }

  public static ActivityUpdateUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding with this layout id for an existing view and casts the result to this
    // type.
    return (ActivityUpdateUserInfoBinding)bind(component, view, R.layout.activity_update_user_info);
  }
}
