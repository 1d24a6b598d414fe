/*
 * Connects eight views of a PetFriendFragment layout to that fragment's fields and later detaches
 * them. The constructor looks up each view by its id under the given root view, casts it to the
 * field's type and stores it on the target. The unbind method then nulls the same fields and drops
 * the target reference. It must therefore follow the constructor, and it can run only once.
 */
package com.quavovik.electronic.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class PetFriendFragment_ViewBinding implements Unbinder {
    private PetFriendFragment target;

    /**
     * Each lookup fails with an exception naming the field when the id is absent from source or
     * the view has another type, so a layout change that removes one of these ids breaks the
     * fragment at bind time.
     */
    public PetFriendFragment_ViewBinding(PetFriendFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
        target.rvFriendList = Utils.findRequiredViewAsType(source, R.id.rv_friend_list, "field 'rvFriendList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_friend, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_friend, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        PetFriendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the null
        // check above and throws instead of silently doing nothing.
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.ivQrcode = null;
        target.ivQuestion = null;
        target.rvFriendList = null;
        target.mRefreshLayout = null;
        target.nestedScrollView = null;
    }
}
