/*
 * Binds PetFragment's four annotated views from its root view and clears them on unbind. The
 * constructor looks up each id and casts the view to the field's type, failing if a view is
 * missing or of another type. unbind nulls the fields and can run only once.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class PetFragment_ViewBinding implements Unbinder {
    private PetFragment target;

    public PetFragment_ViewBinding(PetFragment target, View source) {
        this.target = target;

        target.rvPet = Utils.findRequiredViewAsType(source, R.id.rv_pet, "field 'rvPet'", RecyclerView.class);
        target.mClOverview = Utils.findRequiredViewAsType(source, R.id.cl_overview, "field 'mClOverview'", ConstraintLayout.class);
        target.mClRewardList = Utils.findRequiredViewAsType(source, R.id.cl_reward_list, "field 'mClRewardList'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_pet, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PetFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPet = null;
        target.mClOverview = null;
        target.mClRewardList = null;
        target.mRefreshLayout = null;
    }
}
