/*
 * Holds typed references to the home layout's eleven views and its vm variable, and provides the
 * inflate and bind entry points for R.layout.fragment_home through ViewDataBinding. The
 * constructor assigns each view field once, from what the subclass found in the inflated layout.
 * setVm is left to the subclass, which writes mVm, and getVm returns that field. Nothing in this
 * class schedules a binding pass.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.main.HomeViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Base type for the home layout binding: the title bar include, the today card, the pull-to-refresh
 * reminder list and the add button. The vm variable drives the card texts and the list's
 * visibility.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToday;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final ClassicsHeader header;

  /**
   * A binding for the included title bar rather than a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  /**
   * A SmartRefreshLayout from the com.scwang library, not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHas;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  /**
   * Null until the subclass's setVm stores a value; getVm returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout, so
   * they must be passed in exactly this sequence.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToday, ImageButton fab, ClassicsHeader header,
      IncludeTitleBarBinding includeTitleBar, SmartRefreshLayout refreshLayout, RecyclerView rv,
      TextView tvDay, TextView tvDays, TextView tvHas, TextView tvTitle, TextView tvToday) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToday = clToday;
    this.fab = fab;
    this.header = header;
    this.includeTitleBar = includeTitleBar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvHas = tvHas;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.setDefaultComponent, or null if none
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the result.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
