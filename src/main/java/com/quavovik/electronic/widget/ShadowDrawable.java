package com.quavovik.electronic.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Rounded card background with a soft shadow around it. The shadow takes shadowRadius on every
 * side (shifted by offsetX/offsetY); the card fills the rest. The view's padding grows by that
 * margin, so its content stays on the card.
 */
public class ShadowDrawable extends Drawable {
    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShapeRadius;
    private final int mShadowRadius;
    private final int mOffsetX;
    private final int mOffsetY;
    private RectF mRect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius,
                           int offsetX, int offsetY) {
        mShapeRadius = shapeRadius;
        mShadowRadius = shadowRadius;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        mShadowPaint.setColor(shadowColor);
        mShadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        mBgPaint.setColor(bgColor);
    }

    /**
     * Gives the view this background. The view draws in software, as shadow layers need it. A view
     * that already has one (a recycled row) gets its padding back first, so it never adds up.
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor,
                                         int shadowRadius, int offsetX, int offsetY) {
        if (view == null) {
            return;
        }
        Rect old = view.getBackground() instanceof ShadowDrawable
                ? ((ShadowDrawable) view.getBackground()).insets() : new Rect();
        ShadowDrawable drawable = new ShadowDrawable(bgColor, shapeRadius, shadowColor,
                shadowRadius, offsetX, offsetY);
        Rect insets = drawable.insets();
        int left = view.getPaddingLeft() - old.left + insets.left;
        int top = view.getPaddingTop() - old.top + insets.top;
        int right = view.getPaddingRight() - old.right + insets.right;
        int bottom = view.getPaddingBottom() - old.bottom + insets.bottom;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(drawable);
        view.setPadding(left, top, right, bottom);
    }

    /** Space between the view's edges and the card. */
    private Rect insets() {
        return new Rect(Math.max(0, mShadowRadius - mOffsetX), Math.max(0, mShadowRadius - mOffsetY),
                Math.max(0, mShadowRadius + mOffsetX), Math.max(0, mShadowRadius + mOffsetY));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mRect = new RectF(bounds.left + mShadowRadius - mOffsetX, bounds.top + mShadowRadius - mOffsetY,
                bounds.right - mShadowRadius - mOffsetX, bounds.bottom - mShadowRadius - mOffsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRect == null) {
            onBoundsChange(getBounds());
        }
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mShapeRadius, mShapeRadius, mBgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mShadowPaint.setAlpha(alpha);
        mBgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mShadowPaint.setColorFilter(colorFilter);
        mBgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
