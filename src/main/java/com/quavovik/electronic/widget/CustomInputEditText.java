/*
 * Applies the cached asset font at construction and keeps the style already set, so a field
 * declared bold in XML stays bold. If there is no typeface yet, the style is 0, which is normal.
 * The Material editTextStyle default keeps the theme's look for text fields.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Single-line input field of the account screens, in the app's rounded font.
 */
public class CustomInputEditText extends TextInputEditText {
    private static final String FONT_PATH = "fonts/jiangchengyuanti_400.ttf";

    public CustomInputEditText(Context context) {
        this(context, null);
    }

    public CustomInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.editTextStyle);
    }

    public CustomInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontCache.getTypeface(FONT_PATH, context), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
