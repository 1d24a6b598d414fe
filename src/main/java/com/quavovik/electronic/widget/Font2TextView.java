/*
 * Text view that loads a bundled asset font through FontCache, using a bold file when the XML
 * textStyle asks for bold. It also turns off font padding and sets line spacing from a
 * LineHeightTextView dimension with a 1.5 multiplier. The constructors all chain into the
 * three-argument one, which applies the font before reading the spacing. At measure time the
 * superclass measures first, then the measured height is grown by the paint's font descent and the
 * width is kept.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavovik.electronic.R;

public class Font2TextView extends AppCompatTextView {
  /**
   * Namespace for reading the raw textStyle attribute straight from the view's XML.
   */
  public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
  private static String TAG = Font2TextView.class.getSimpleName();

  public Font2TextView(Context context) {
    this(context, null);
  }

  public Font2TextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public Font2TextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyCustomFont(context, attrs);
    setIncludeFontPadding(false);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineHeightTextView);
    // Index 0 of the styleable; when the attribute is absent this is 0, so only the 1.5 multiplier
    // affects spacing.
    float dismension = a.getDimension(0, 0);
    a.recycle();
    // Line height becomes font height times 1.5 plus the dimension, e.g. 20px text with 4px extra
    // gives 34px.
    setLineSpacing(dismension, 1.5f);
  }

  // 字体
  private String mFontPath = "fonts/GenSenMaruGothicTW-Regular.ttf";

  private void applyCustomFont(Context context, AttributeSet attrs) {
    // Views built in code pass null attrs and get NORMAL; textStyle="bold" in XML reads as 1,
    // Typeface.BOLD.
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
    // Descent is a positive distance below the baseline, so a 100px measured height with descent 8
    // becomes 108px.
    int baseline = getMeasuredHeight() + fontMetrics.descent;
    setMeasuredDimension(getMeasuredWidth(), baseline);
  }

  /**
   * Slices the text at each layout line's end offset, each line starting where the previous one
   * ended, so a trailing newline stays with its line.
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
    // BOLD and BOLD_ITALIC swap "Regular" for "Bold" in the path; ITALIC and every other value
    // load the regular file.
    if (textStyle == Typeface.BOLD) {
      // bold
      return FontCache.getTypeface(mFontPath.replace("Regular", "Bold"), context);
    }
    else if (textStyle == Typeface.ITALIC) {
      // italic
      return FontCache.getTypeface(mFontPath.replace("Regular", "Regular"), context);
    }
    else if (textStyle == Typeface.BOLD_ITALIC) {
      // bold italic
      return FontCache.getTypeface(mFontPath.replace("Regular", "Bold"), context);
    }
    else {
      return FontCache.getTypeface(mFontPath, context);
    }
  }
}
