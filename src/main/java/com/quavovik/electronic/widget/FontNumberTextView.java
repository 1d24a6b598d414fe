/*
 * Text view that sets one bundled asset font, fetched through FontCache, when it is constructed.
 * No style or weight attribute is consulted, so every instance gets the same face.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavovik.electronic.R;

public class FontNumberTextView extends AppCompatTextView {
  public FontNumberTextView(Context context) {
    this(context, null);
  }

  public FontNumberTextView(Context context, AttributeSet attrs) {
    // With a default style of 0, no theme text view style is applied here.
    this(context, attrs, 0);
  }

  public FontNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttr(attrs);
  }

  // 字体
  private String mFontPath = "fonts/BalooDa2-SemiBold.ttf";

  private void initAttr(AttributeSet attrs) {
    // The typeface is set while the styled attributes are held, and recycle returns the TypedArray
    // to the framework afterwards.
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
    Typeface typeface = createTypeface(getContext(), mFontPath);
    setTypeface(typeface);
    typedArray.recycle();
  }

  /**
   * Goes through FontCache, which loads the font from the app's assets.
   */
  private Typeface createTypeface(Context context, String typeface) {
    return FontCache.getTypeface(typeface, context);
  }

}
