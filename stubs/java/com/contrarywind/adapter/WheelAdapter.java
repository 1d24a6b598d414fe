// Stand-in for Android-PickerView's WheelView (com.contrarywind), written for this app: only what it calls.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
