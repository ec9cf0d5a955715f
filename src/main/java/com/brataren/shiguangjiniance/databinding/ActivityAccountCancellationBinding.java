/*
 * Declares the typed binding for the activity_account_cancellation layout: its fields give direct
 * references to the included title binding and three TextViews. The constructor fills each field
 * once. The static inflate and bind methods route through DataBindingUtil's default component to
 * ViewDataBinding.inflateInternal or bind, each with this layout id, and return the result as this
 * type.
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

public abstract class ActivityAccountCancellationBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBinding titleInclude;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  protected ActivityAccountCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeTitleBinding titleInclude, TextView tvClose, TextView tvTime,
      TextView tvUser) {
    // _localFieldCount tells the base class how many observed slots to track; subclasses pass the
    // number they listen to.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInclude = titleInclude;
    this.tvClose = tvClose;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
  }

  /**
   * Follows LayoutInflater's rule: root supplies layout params, and the view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, because the two-argument overload passes null
    // and false on to inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCancellationBinding>inflateInternal(inflater, R.layout.activity_account_cancellation, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the layout id passed along means the view is expected
   * to come from activity_account_cancellation.
   */
  public static ActivityAccountCancellationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancellationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAccountCancellationBinding)bind(component, view, R.layout.activity_account_cancellation);
  }
}
