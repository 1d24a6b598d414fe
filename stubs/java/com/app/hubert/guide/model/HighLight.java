// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A spot left uncovered by the guide's dimmed overlay. */
public interface HighLight {

    enum Shape {
        /** A circle round the spot's rectangle, as wide as its longer side. */
        CIRCLE
    }

    /**
     * The spot's rectangle, in the coordinates of the root view (window) that holds anchor. An
     * empty rectangle highlights nothing.
     */
    RectF getRectF(View anchor);
}
