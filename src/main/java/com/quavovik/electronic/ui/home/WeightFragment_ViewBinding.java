/*
 * Fills WeightFragment's five bound view fields from a root view and clears them again on unbind.
 * Each lookup is by id with a checked cast, and unbind can run only once.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public class WeightFragment_ViewBinding implements Unbinder {
    private WeightFragment target;

    /**
     * Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
     * another type.
     */
    public WeightFragment_ViewBinding(WeightFragment target, View view) {
        this.target = target;
        target.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(view, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(view, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
        target.mDslTabLayout = Utils.findRequiredViewAsType(view, R.id.dtl_steps, "field 'mDslTabLayout'", DslTabLayout.class);
    }

    @Override
    public void unbind() {
        WeightFragment target = this.target;
        // Clearing the link first makes a repeated unbind throw; the fields are then nulled so the
        // fragment lets go of the old views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.ivQuestion = null;
        target.mDslTabLayout = null;
    }
}
