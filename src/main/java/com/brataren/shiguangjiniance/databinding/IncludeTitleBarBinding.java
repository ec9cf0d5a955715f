/*
 * Typed view holder for the include_title_bar layout, with final references to nine views, from
 * two image buttons to the root ConstraintLayout. It declares no bindable variables, so callers
 * set these views directly. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree, all keyed to
 * R.layout.include_title_bar. The overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Root of the included layout; FragmentSafeBinding reaches it through its includeTitleBar field.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeft2;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLeft, ImageButton btnRight, ImageView ivTitle, LinearLayout llTitle,
      ConstraintLayout titleBar, TextView tvLeft, TextView tvLeft2, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivTitle = ivTitle;
    this.llTitle = llTitle;
    this.titleBar = titleBar;
    this.tvLeft = tvLeft;
    this.tvLeft2 = tvLeft2;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated title bar is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<IncludeTitleBarBinding>inflateInternal(inflater, R.layout.include_title_bar, null, false, component);
  }

  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_title_bar for this cast to hold.
    return (IncludeTitleBarBinding)bind(component, view, R.layout.include_title_bar);
  }
}
