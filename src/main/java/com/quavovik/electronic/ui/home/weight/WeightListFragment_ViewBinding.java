/*
 * Binds the five views WeightListFragment uses from its inflated layout and releases them. The
 * constructor finds each by id under the given root view and assigns the fragment's field, and
 * unbind nulls all five fields once, so no view is held after the fragment's view is gone.
 */
package com.quavovik.electronic.ui.home.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class WeightListFragment_ViewBinding implements Unbinder {
    private WeightListFragment target;

    public WeightListFragment_ViewBinding(WeightListFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is absent from the layout or the view has
        // another type; the quoted field name goes into that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.srlRefreshWeight = Utils.findRequiredViewAsType(source, R.id.srl_refresh_weight, "field 'srlRefreshWeight'", SmartRefreshLayout.class);
        target.rvWeightList = Utils.findRequiredViewAsType(source, R.id.rv_weight_list, "field 'rvWeightList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeightListFragment target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.srlRefreshWeight = null;
        target.rvWeightList = null;
    }
}
