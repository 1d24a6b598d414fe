package com.quavovik.electronic.ui.home;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints a chart shape: a bar's rectangle or the area under a line. Entries carry
 * them as their data, selected fill first.
 */
public class Fill {
    private final Drawable mDrawable;

    public Fill(Drawable drawable) {
        mDrawable = drawable;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    /** Stretches the drawable over the rectangle. */
    public void fillRect(Canvas c, float left, float top, float right, float bottom) {
        if (mDrawable == null) {
            return;
        }
        mDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        mDrawable.draw(c);
    }

    /** Draws the drawable over the given bounds, clipped to the path. */
    public void fillPath(Canvas c, Path path, float left, float top, float right, float bottom) {
        if (mDrawable == null) {
            return;
        }
        int save = c.save();
        c.clipPath(path);
        fillRect(c, left, top, right, bottom);
        c.restoreToCount(save);
    }

    /** The fill at index of an entry's data when it is a Fill array, else null. */
    public static Fill of(Object data, int index) {
        if (data instanceof Fill[]) {
            Fill[] fills = (Fill[]) data;
            if (fills.length > 0) {
                return fills[Math.min(index, fills.length - 1)];
            }
        }
        return null;
    }
}
