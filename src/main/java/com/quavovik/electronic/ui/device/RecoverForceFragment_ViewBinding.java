/*
 * Wires the seven view fields of a RecoverForceFragment to views found by id under a source view,
 * and clears them again on unbind. The constructor does all the lookups at once, and unbind may
 * run only once per instance.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class RecoverForceFragment_ViewBinding implements Unbinder {
    private RecoverForceFragment target;

    /**
     * Each lookup fails with an error naming the quoted field if the id is absent or the view has
     * another type, so the layout must contain all seven ids.
     */
    public RecoverForceFragment_ViewBinding(RecoverForceFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.txtTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'txtTile'", TextView.class);
        target.tvConnectDeviceMsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_device_msg, "field 'tvConnectDeviceMsg'", TextView.class);
        target.ivAnimSearching = Utils.findRequiredViewAsType(source, R.id.iv_scaning_anim, "field 'ivAnimSearching'", ImageView.class);
        target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
        target.tvConnectDesc = Utils.findRequiredViewAsType(source, R.id.tv_connect_desc, "field 'tvConnectDesc'", TextView.class);
        target.ivConnectImg = Utils.findRequiredViewAsType(source, R.id.iv_connect_img, "field 'ivConnectImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecoverForceFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw, and nulling the fields
        // drops the fragment's references to the old view tree.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTile = null;
        target.tvConnectDeviceMsg = null;
        target.ivAnimSearching = null;
        target.tvConnectStatus = null;
        target.tvConnectDesc = null;
        target.ivConnectImg = null;
    }
}
