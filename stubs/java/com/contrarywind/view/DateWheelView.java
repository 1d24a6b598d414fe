// Stand-in for Android-PickerView's WheelView (com.contrarywind), written for this app: only what it calls.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

/** The WheelView the app's date and time layouts use; it behaves as a WheelView. */
public class DateWheelView extends WheelView {

    public DateWheelView(Context context) {
        super(context);
    }

    public DateWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
