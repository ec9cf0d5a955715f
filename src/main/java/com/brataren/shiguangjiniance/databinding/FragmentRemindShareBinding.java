/*
 * Declares the views and the two bindable variables of the reminder-share layout, plus static
 * factories that either inflate fragment_remind_share or wrap a view already inflated from it.
 * Subclasses implement setVm and setClickProxy, and the getters return mVm and mClickProxy as last
 * stored. Every view reference is final, set once in the constructor and declared non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.remind.RemindShareViewModel;
import com.brataren.shiguangjiniance.ui.fragment.remind.RemindShareFragment;
import com.brataren.shiguangjiniance.view.RatioImageView;

public abstract class FragmentRemindShareBinding extends ViewDataBinding {

    @Bindable
    protected RemindShareViewModel mVm;

    @Bindable
    protected RemindShareFragment.ClickProxy mClickProxy;

    @NonNull
    public final ConstraintLayout clToday;

    @NonNull
    public final FrameLayout closeContainer;

    @NonNull
    public final RatioImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFriend;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivWeachat;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout shareContainer;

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
     * All arguments are positional. The caller must pass views in exactly this order, or fields
     * get views of the wrong role; a wrong view type fails at the caller's cast.
     */
    protected FragmentRemindShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clToday, FrameLayout closeContainer, RatioImageView ivBg, ImageView ivClose,
            ImageView ivFriend, ImageView ivQrcode, ImageView ivSave, ImageView ivWeachat, View line,
            LinearLayout shareContainer, TextView tvDay, TextView tvDays, TextView tvHas, TextView tvTitle,
            TextView tvToday) {
        // _localFieldCount sizes the base class's table of observed fields for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clToday = clToday;
        this.closeContainer = closeContainer;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivFriend = ivFriend;
        this.ivQrcode = ivQrcode;
        this.ivSave = ivSave;
        this.ivWeachat = ivWeachat;
        this.line = line;
        this.shareContainer = shareContainer;
        this.tvDay = tvDay;
        this.tvDays = tvDays;
        this.tvHas = tvHas;
        this.tvTitle = tvTitle;
        this.tvToday = tvToday;
    }

    public abstract void setVm(@Nullable RemindShareViewModel vm);

    @Nullable
    public RemindShareViewModel getVm() {
        return mVm;
    }

    public abstract void setClickProxy(@Nullable RemindShareFragment.ClickProxy clickProxy);

    @Nullable
    public RemindShareFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static FragmentRemindShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the deprecated overload below lets a
        // caller pass one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRemindShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_remind_share and returns its binding. With attachToRoot false, root is
        // used only to build layout params and the view is not added to it.
        return ViewDataBinding.<FragmentRemindShareBinding>inflateInternal(inflater, R.layout.fragment_remind_share, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRemindShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRemindShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false. The returned root view is therefore
        // detached, and any layout params a parent would have produced are not applied.
        return ViewDataBinding.<FragmentRemindShareBinding>inflateInternal(inflater, R.layout.fragment_remind_share, null, false, component);
    }

    @NonNull
    public static FragmentRemindShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRemindShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_remind_share, using the given component or
        // the default one from the overload above.
        return (FragmentRemindShareBinding)bind(component, view, R.layout.fragment_remind_share);
    }
}
