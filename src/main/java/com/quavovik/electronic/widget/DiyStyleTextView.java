package com.quavovik.electronic.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tip text of the slider captcha, in the app's font.
 */
public class DiyStyleTextView extends FontTextView {

    public DiyStyleTextView(Context context) {
        this(context, null);
    }

    public DiyStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
