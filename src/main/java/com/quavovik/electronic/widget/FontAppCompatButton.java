/*
 * Button that swaps in a bundled asset font through FontCache, choosing a heavier file when the
 * XML textStyle asks for bold. Font padding is disabled before the font is applied. After the
 * superclass measures, the measured height is increased by the paint's font descent and the width
 * is left unchanged.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class FontAppCompatButton extends AppCompatButton {
  /**
   * Namespace used to read textStyle directly from the button's XML attributes.
   */
  public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

  public FontAppCompatButton(@NonNull Context context) {
    this(context, null);
  }

  public FontAppCompatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    // The default style is textViewStyle rather than a button style, so the theme's text view
    // defaults apply.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public FontAppCompatButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIncludeFontPadding(false);
    applyCustomFont(context, attrs);
  }

  // 字体
  private String mFontPath = "fonts/jiangchengyuanti_400.ttf";

  private void applyCustomFont(Context context, AttributeSet attrs) {
    // Null attrs, as from the one-argument constructor, fall back to NORMAL; otherwise the raw XML
    // int is used, e.g. bold is 1.
    int textStyle = attrs == null
        ? Typeface.NORMAL
        : attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
    setTypeface(selectTypeface(context, textStyle));
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    String[] lines = getLinesText();
    TextPaint textPaint = getPaint();
    Rect bounds = new Rect();
    textPaint.getTextBounds(lines[0], 0, lines[0].length(), bounds);
    Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    textPaint.getFontMetricsInt(fontMetrics);
    // Extends the height by the descent below the baseline, e.g. 48px plus a descent of 6 gives
    // 54px.
    int baseline = getMeasuredHeight() + fontMetrics.descent;
    setMeasuredDimension(getMeasuredWidth(), baseline);
  }

  /**
   * Builds one substring per layout line by walking the line end offsets from 0, each slice
   * starting at the previous end.
   */
  private String[] getLinesText() {
    String[] lines = new String[getLineCount()];
    String text = getText().toString();
    Layout layout = getLayout();
    int lineStart = 0;
    int lineEnd = 0;
    for (int i = 0; i < getLineCount(); i++) {
      lineEnd = layout.getLineEnd(i);
      String line = text.substring(lineStart, lineEnd);
      lines[i] = line;
      lineStart = lineEnd;
    }
    return lines;
  }

  private Typeface selectTypeface(Context context, int textStyle) {
    // Bold styles turn "400" into "600" in the path, giving "fonts/jiangchengyuanti_600.ttf";
    // ITALIC keeps the 400 file, as do all other values.
    if (textStyle == Typeface.BOLD) {
      // bold
      return FontCache.getTypeface(mFontPath.replace("400", "600"), context);
    }
    else if (textStyle == Typeface.ITALIC) {
      // italic
      return FontCache.getTypeface(mFontPath.replace("400", "400"), context);
    }
    else if (textStyle == Typeface.BOLD_ITALIC) {
      // bold italic
      return FontCache.getTypeface(mFontPath.replace("400", "600"), context);
    }
    else {
      return FontCache.getTypeface(mFontPath, context);
    }
  }

}
