/*
 * Declares typed fields for the fragment_main layout: a child fragment container, a blur view, the
 * root FrameLayout and three tab rows, each made of a LinearLayout, an ImageView and a TextView.
 * It has no bindable variable, so it only gives typed access to views. The static inflate and bind
 * methods pass DataBindingUtil's default component to the deprecated overloads, which pass the
 * fragment_main layout id to ViewDataBinding.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.brataren.shiguangjiniance.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMoment;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMoment;

  @NonNull
  public final LinearLayout llMy;

  /**
   * The layout's root FrameLayout, which the implementation takes from slot 0.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMoment;

  @NonNull
  public final TextView tvMy;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurView, FrameLayout childFragmentContainer, ImageView ivHome,
      ImageView ivMoment, ImageView ivMy, LinearLayout llHome, LinearLayout llMoment,
      LinearLayout llMy, FrameLayout rootView, TextView tvHome, TextView tvMoment, TextView tvMy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.childFragmentContainer = childFragmentContainer;
    this.ivHome = ivHome;
    this.ivMoment = ivMoment;
    this.ivMy = ivMy;
    this.llHome = llHome;
    this.llMoment = llMoment;
    this.llMy = llMy;
    this.rootView = rootView;
    this.tvHome = tvHome;
    this.tvMoment = tvMoment;
    this.tvMy = tvMy;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned tree is not attached anywhere.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
