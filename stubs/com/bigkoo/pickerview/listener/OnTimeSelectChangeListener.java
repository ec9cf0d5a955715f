// Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener), not served by any registry: only what the app calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** A wheel came to rest; date is what the wheels now show. */
    void onTimeSelectChanged(Date date);
}
