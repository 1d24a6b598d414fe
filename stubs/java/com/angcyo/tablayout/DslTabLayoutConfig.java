// Stand-in for DslTabLayout (com.angcyo.tablayout), written for this app: only what it calls.
package com.angcyo.tablayout;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The selection callbacks of a {@link DslTabLayout}, set inside
 * {@link DslTabLayout#configTabLayoutConfig}. Each callback gets, last, whether the user's tap
 * caused the change (false when the pager or the first layout selected the tab).
 */
public class DslTabLayoutConfig {

    Function4<View, Integer, Boolean, Boolean, Boolean> onSelectItemView;
    Function4<View, List<? extends View>, Boolean, Boolean, Unit> onSelectViewChange;
    Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange;

    /**
     * Asked first, with (tab view, its index, true, fromUser); returning true keeps the tab from
     * being selected.
     */
    public void setOnSelectItemView(Function4<View, Integer, Boolean, Boolean, Boolean> onSelectItemView) {
        this.onSelectItemView = onSelectItemView;
    }

    /**
     * Called after a selection with (previously selected view or null, selected views, reselect,
     * fromUser).
     */
    public void setOnSelectViewChange(Function4<View, List<? extends View>, Boolean, Boolean, Unit> onSelectViewChange) {
        this.onSelectViewChange = onSelectViewChange;
    }

    /**
     * Called after a selection with (previous index or -1, selected indexes, reselect, fromUser).
     */
    public void setOnSelectIndexChange(Function4<Integer, List<Integer>, Boolean, Boolean, Unit> onSelectIndexChange) {
        this.onSelectIndexChange = onSelectIndexChange;
    }
}
