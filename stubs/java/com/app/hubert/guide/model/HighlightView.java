// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** Highlights a view: its bounds, grown by padding pixels on every side. */
public class HighlightView implements HighLight {

    private final View view;
    private final Shape shape;
    private final int padding;

    /** round is the corner radius of rounded shapes; the circle has none, so it is not kept. */
    public HighlightView(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.padding = padding;
    }

    /** An empty rectangle when there is no view. */
    @Override
    public RectF getRectF(View anchor) {
        if (view == null) {
            return new RectF();
        }
        int[] viewLocation = new int[2];
        int[] rootLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        anchor.getRootView().getLocationInWindow(rootLocation);
        float left = viewLocation[0] - rootLocation[0];
        float top = viewLocation[1] - rootLocation[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
