// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core), not served by any registry: only what the app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A sheet shown at the bottom of a full-screen, dimmed Dialog. The content is inflated from
 * getImplLayoutId() and onCreate() runs once, on the first show. A tap on the dimmed area, back,
 * or dismiss() closes it and calls onDismiss(). Height is capped by getMaxHeight() and fixed by
 * getPopupHeight() when they return more than 0.
 */
public class BottomPopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private Dialog mDialog;
    private boolean mCreated;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // Taps on the sheet itself must not reach the dimmed area behind it.
        setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Adds the content view inflated from getImplLayoutId(). */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BottomPopupView show() {
        if (mDialog != null) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            addInnerContent();
            onCreate();
        }
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        root.setOnClickListener(v -> dismiss());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            boolean moveUp = popupInfo == null || popupInfo.moveUpToKeyboard;
            window.setSoftInputMode(moveUp ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        // Back closes the dialog without dismiss(); this reports that case.
        dialog.setOnDismissListener((DialogInterface d) -> {
            if (mDialog == d) {
                closed();
            }
        });
        mDialog = dialog;
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        Dialog dialog = mDialog;
        if (dialog == null) {
            return;
        }
        closed();
        dialog.setOnDismissListener(null);
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the activity's window is already gone
        }
    }

    private void closed() {
        mDialog = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getMaxHeight();
        int popupHeight = getPopupHeight();
        if (popupHeight > 0) {
            int height = maxHeight > 0 ? Math.min(popupHeight, maxHeight) : popupHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? maxHeight : Math.min(size, maxHeight);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
