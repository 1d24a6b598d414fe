/*
 * Copies the fragment's annotated views from an inflated layout into its fields and later clears
 * them. The constructor does every lookup at once, and unbind nulls the same fields and drops the
 * fragment reference, so each instance can be unbound once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.SideBar;

public class ContactChoseFragment_ViewBinding implements Unbinder {
    private ContactChoseFragment target;

    public ContactChoseFragment_ViewBinding(ContactChoseFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type; a missing or wrongly typed
        // view makes the lookup throw, naming the field in the message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
        target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
        target.sbSideBar = Utils.findRequiredViewAsType(source, R.id.sb_sidebar, "field 'sbSideBar'", SideBar.class);
        target.etContactSearch = Utils.findRequiredViewAsType(source, R.id.et_contact_search, "field 'etContactSearch'", EditText.class);
        target.ivClearContactSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_contact_search, "field 'ivClearContactSearch'", ImageView.class);
        target.tvContactCancelSearch = Utils.findRequiredViewAsType(source, R.id.tv_contact_cancel_search, "field 'tvContactCancelSearch'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_contact, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContactChoseFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the fragment does not hold on to a layout it no
        // longer shows.
        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.ivQuestion = null;
        target.rvContactList = null;
        target.sbSideBar = null;
        target.etContactSearch = null;
        target.ivClearContactSearch = null;
        target.tvContactCancelSearch = null;
        target.mRefreshLayout = null;
    }
}
