/*
 * Sets the cached asset font, then turns the field into a text area. The multi-line flag is added
 * to the input type from XML rather than replacing it. setSingleLine(false) allows wrapping and
 * line breaks, and the gravity pins the text to the top-start corner.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line text area in the app's rounded font; text starts at the top left.
 */
public class CustomTextareaEditText extends AppCompatEditText {
    private static final String FONT_PATH = "fonts/jiangchengyuanti_400.ttf";

    public CustomTextareaEditText(Context context) {
        this(context, null);
    }

    public CustomTextareaEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CustomTextareaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.getTypeface(FONT_PATH, context));
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setSingleLine(false);
        setGravity(Gravity.TOP | Gravity.START);
    }
}
