// Stand-in for Android-PickerView's wheel listener (com.contrarywind.listener), not served by any registry: only what the app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** The wheel came to rest on another item. */
    void onItemSelected(int index);
}
