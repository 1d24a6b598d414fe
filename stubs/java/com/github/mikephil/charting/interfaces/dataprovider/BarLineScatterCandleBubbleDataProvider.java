// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

/** What a renderer needs from a chart with x and y axes. */
public interface BarLineScatterCandleBubbleDataProvider {
    /** Maps values of data on the given axis to pixels. */
    Transformer getTransformer(YAxis.AxisDependency axis);
}
