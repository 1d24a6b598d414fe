/*
 * Connects AboutFragment's @BindView fields to the views of an inflated layout and later releases
 * them. The constructor looks up each view by id in the given source view, and unbind nulls the
 * same fields. Between the two calls the fragment holds references to the bound views.
 */
package com.quavovik.electronic.ui.us;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this to null to mark the bindings as cleared.
     */
    private AboutFragment target;

    /**
     * Each lookup requires the id to be present in source as the given view type, and the
     * description string names the field for any failure message.
     */
    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.txtTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'txtTile'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_about_user_agreement, "field 'tvUserAgreement'", TextView.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_about_policy, "field 'tvPolicy'", TextView.class);
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_about_app_name, "field 'tvAppName'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvUpgradeBtn = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_btn, "field 'tvUpgradeBtn'", TextView.class);
        target.tvUpgradeText=Utils.findRequiredViewAsType(source,R.id.tv_upgrade_text,"field 'tvUpgradeText'",TextView.class);
    }

    /**
     * Drops the fragment reference first, then nulls every bound view field so the fragment no
     * longer holds the views.
     */
    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTile = null;
        target.txtSubTile = null;
        target.tvUserAgreement = null;
        target.tvPolicy = null;
        target.tvAppName = null;
        target.tvAppVersion = null;
        target.tvUpgradeBtn = null;
        target.tvUpgradeText=null;
    }
}
