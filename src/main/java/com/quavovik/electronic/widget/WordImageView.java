package com.quavovik.electronic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quavovik.electronic.databinding.WordViewBinding;

/**
 * Picture area of the word captcha (layout word_view): the captcha image and the flash bar.
 */
public class WordImageView extends FrameLayout {

    public WordImageView(Context context) {
        this(context, null);
    }

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WordViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
