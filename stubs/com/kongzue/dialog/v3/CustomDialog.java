// Stand-in for Kongzue DialogV3's CustomDialog (com.kongzue.dialog.v3), not served by any registry: only what the app calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a caller's view centred in a real Dialog; the binder fills it in before it appears. */
public class CustomDialog {

    private final Dialog mDialog;

    private CustomDialog(AppCompatActivity activity, View view) {
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static CustomDialog show(AppCompatActivity activity, View view, OnBindView onBindView) {
        CustomDialog dialog = new CustomDialog(activity, view);
        if (onBindView != null) {
            onBindView.onBind(dialog, view);
        }
        if (!activity.isFinishing()) {
            dialog.mDialog.show();
        }
        return dialog;
    }

    /** Whether back and outside taps close the dialog. */
    public CustomDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void doDismiss() {
        if (mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }
}
