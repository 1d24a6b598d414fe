/*
 * Binds SettingsFragment's view fields to views looked up by id in the given source view, and
 * clears them again. The constructor fetches each view as its expected type, and unbind sets every
 * field to null exactly once. A second unbind throws instead of clearing again.
 */
package com.quavovik.electronic.ui.us;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SettingsFragment_ViewBinding implements Unbinder {

    private SettingsFragment target;

    /**
     * Each lookup fails when the id is absent or the view has another type; the quoted field name
     * is used in that error message.
     */
    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.layoutAccountSecurity = Utils.findRequiredViewAsType(source, R.id.layout_account_security, "field 'layoutAccountSecurity'", ConstraintLayout.class);
        target.layoutTarget = Utils.findRequiredViewAsType(source, R.id.layout_target, "field 'layoutTarget'", ConstraintLayout.class);
        target.layoutCleanCache = Utils.findRequiredViewAsType(source, R.id.layout_clean_cache, "field 'layoutCleanCache'", ConstraintLayout.class);
        target.layoutPersonalList = Utils.findRequiredViewAsType(source, R.id.layout_personal_list, "field 'layoutPersonalList'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target reference is cleared before the fields, so any later call finds null and
        // throws "Bindings already cleared."
        SettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.layoutAccountSecurity = null;
        target.layoutTarget = null;
        target.layoutCleanCache = null;
        target.layoutPersonalList = null;
        target.recyclerView = null;
    }
}
