// Stand-in for Android-PickerView's wheel adapter (com.contrarywind.adapter), not served by any registry: only what the app and the wheel use.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
