// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter), not served by any registry: only what the app calls.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** Wheel items straight from a list; the wheel shows each item's toString(). */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return mItems == null ? -1 : mItems.indexOf(o);
    }
}
