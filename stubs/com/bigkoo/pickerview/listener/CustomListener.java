// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener), not served by any registry: only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called once with the inflated custom layout, to wire its own views. */
    void customLayout(View v);
}
