package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quavovik.electronic.R;

/**
 * Check box whose button drawable (android:button) is drawn at drawableWidth x drawableHight
 * instead of its intrinsic size. Without those attributes it behaves as a plain check box.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBoxTheme);
        Drawable button = a.getDrawable(R.styleable.CustomCheckBoxTheme_android_button);
        int width = a.getDimensionPixelSize(R.styleable.CustomCheckBoxTheme_drawableWidth, 0);
        int height = a.getDimensionPixelSize(R.styleable.CustomCheckBoxTheme_drawableHight, 0);
        a.recycle();
        if (button != null && width > 0 && height > 0) {
            // The scaled drawable is drawn at the start as a compound drawable; the stock button
            // would keep its intrinsic size.
            button.setBounds(0, 0, width, height);
            setButtonDrawable(null);
            setCompoundDrawablesRelative(button, null, null, null);
        }
    }
}
