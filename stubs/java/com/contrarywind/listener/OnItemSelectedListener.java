// Stand-in for Android-PickerView's WheelView (com.contrarywind), written for this app: only what it calls.
package com.contrarywind.listener;

/** Told the index a WheelView settled on after the user scrolled it. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
