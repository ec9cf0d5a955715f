/*
 * Exposes the feedback layout's four views and its two variables, and supplies the inflate and
 * bind entry points for R.layout.fragment_feedback through ViewDataBinding. The constructor fills
 * the view fields once. The subclass implements both setters, which write mVm and mClickProxy, and
 * the getters return those fields unchanged.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.setting.FeedbackViewModel;
import com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment;

/**
 * Binding for fragment_feedback: the category grid, the content field two-way bound to
 * vm.content and the submit button calling clickProxy.submit().
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Its clicks reach the click proxy through a listener the subclass installs.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * The subclass keeps its text in step with the vm's content field in both directions.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView rv;

  /**
   * Null until setVm is called; the subclass reads it on each binding pass and on each text
   * change.
   */
  @Bindable
  protected FeedbackViewModel mVm;

  /**
   * Read when a click happens, so replacing it takes effect on the next click.
   */
  @Bindable
  protected FeedbackFragment.ClickProxy mClickProxy;

  /**
   * View arguments follow the alphabetical order of their field names; _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etContent, IncludeTitleBarBinding includeTitleBar,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.includeTitleBar = includeTitleBar;
    this.rv = rv;
  }

  public abstract void setVm(@Nullable FeedbackViewModel vm);

  @Nullable
  public FeedbackViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(@Nullable FeedbackFragment.ClickProxy clickProxy);

  @Nullable
  public FeedbackFragment.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component installed through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_feedback layout.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
