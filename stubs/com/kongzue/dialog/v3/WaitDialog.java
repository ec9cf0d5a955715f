// Stand-in for Kongzue DialogV3's WaitDialog (com.kongzue.dialog.v3), not served by any registry: only what the app calls.
package com.kongzue.dialog.v3;

import android.app.Activity;

/** The one waiting box: show replaces any box still open, the static dismiss closes it. */
public class WaitDialog extends TipDialog {

    private static WaitDialog sCurrent;

    private WaitDialog(Activity activity, String message) {
        super(activity, message);
    }

    public static WaitDialog show(Activity activity, String message) {
        dismiss();
        WaitDialog dialog = new WaitDialog(activity, message);
        sCurrent = dialog;
        if (!activity.isFinishing()) {
            dialog.mDialog.show();
        }
        return dialog;
    }

    public static void dismiss() {
        if (sCurrent != null) {
            sCurrent.doDismiss();
            sCurrent = null;
        }
    }
}
