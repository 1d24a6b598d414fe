/*
 * Text view that loads a bundled asset font through FontCache and switches to a heavier file for
 * bold XML textStyle values. It disables font padding and sets line spacing from a
 * LineHeightTextView dimension times a 1.5 multiplier. All constructors end in the three-argument
 * one, which applies the font first. Measuring defers to the superclass and then adds the font
 * descent to the height, keeping the width.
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

public class FontTextView extends AppCompatTextView {

  /**
   * Namespace for reading textStyle directly from the XML attribute set.
   */
  public static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";
  private static String TAG = FontTextView.class.getSimpleName();

  public FontTextView(Context context) {
    this(context, null);
  }

  public FontTextView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public FontTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyCustomFont(context, attrs);

    setIncludeFontPadding(false);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineHeightTextView);
    // Reads the first styleable entry; if it is unset the default 0 means no extra spacing beyond
    // the multiplier.
    float dismension = a.getDimension(0, 0);
    a.recycle();
    // Each line is 1.5 times the font height plus the dimension, e.g. 20px text with 0 extra gives
    // 30px.
    setLineSpacing(dismension, 1.5f);
  }

  // 字体
  private String mFontPath = "fonts/jiangchengyuanti_400.ttf";

  private void applyCustomFont(Context context, AttributeSet attrs) {
    // Null attrs give NORMAL; otherwise the XML int is used as is, e.g. bold|italic reads as 3.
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
    // The descent is added below the superclass height, e.g. 60px with a descent of 7 becomes
    // 67px.
    int baseline = getMeasuredHeight() + fontMetrics.descent;
    setMeasuredDimension(getMeasuredWidth(), baseline);
  }

  /**
   * Walks the layout's line ends in order, cutting the text into one string per visual line.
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
    // Bold styles map "400" to "600" in the file name; ITALIC and any other value use the 400
    // file.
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
