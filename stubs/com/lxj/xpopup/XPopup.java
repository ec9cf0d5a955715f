// Stand-in for XPopup's entry point (com.lxj.xpopup), not served by any registry: only what the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    public static class Builder {
        private final PopupInfo mPopupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        /** Whether the popup's window resizes so an open keyboard does not cover it. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            mPopupInfo.moveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /** Hands the options to the popup; call show() on the result. */
        public BottomPopupView asCustom(BottomPopupView popupView) {
            popupView.popupInfo = mPopupInfo;
            return popupView;
        }
    }
}
