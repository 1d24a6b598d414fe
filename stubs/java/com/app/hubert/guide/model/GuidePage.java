// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: the spots it highlights and the layout drawn over the dimmed screen. */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Highlights view, grown by padding pixels; a null view highlights nothing. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        highLights.add(new HighlightView(view, shape, 0, padding));
        return this;
    }

    /** Highlights a fixed rectangle in window coordinates, grown by padding pixels. */
    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int padding) {
        RectF rect = new RectF(rectF);
        if (!rect.isEmpty()) {
            rect.inset(-padding, -padding);
        }
        highLights.add(new HighLight() {
            @Override
            public RectF getRectF(View anchor) {
                return new RectF(rect);
            }
        });
        return this;
    }

    /** The layout inflated over the overlay; 0 for none. */
    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
