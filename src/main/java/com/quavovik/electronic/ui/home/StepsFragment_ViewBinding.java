/*
 * Fills StepsFragment's seven bound view fields from a given root view and later clears them
 * again. The constructor looks each view up by id and casts it to the field's type. unbind drops
 * the fragment link and nulls every field, and can run once.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class StepsFragment_ViewBinding implements Unbinder {
    private StepsFragment target;

    /**
     * Each lookup throws if the id is missing or the view is of another type, and the quoted field
     * name labels that error.
     */
    public StepsFragment_ViewBinding(StepsFragment target, View view) {
        this.target = target;
        target.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(view, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(view, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
        target.mDslTabLayout = Utils.findRequiredViewAsType(view, R.id.dtl_tabs, "field 'mDslTabLayout'", DslTabLayout.class);
        target.mVp2Container = Utils.findRequiredViewAsType(view, R.id.vp2_container, "field 'mVp2Container'", ViewPager2.class);
        target.mSrlRefreshData = Utils.findRequiredViewAsType(view, R.id.srl_refresh_data, "field 'mSrlRefreshData'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StepsFragment target = this.target;
        // The target link is cleared before the fields, so a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, the fragment no longer holds the old view hierarchy; any later use of these
        // fields sees null.
        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.ivQuestion = null;
        target.mDslTabLayout = null;
        target.mVp2Container = null;
        target.mSrlRefreshData = null;
    }
}
