// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core), not served by any registry: the options XPopup.Builder sets.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean moveUpToKeyboard = true;
}
