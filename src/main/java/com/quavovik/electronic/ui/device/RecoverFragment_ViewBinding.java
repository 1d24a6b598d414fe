/*
 * Looks up the seven views a RecoverFragment shows by their layout ids under the source view,
 * stores them in its annotated fields, and later clears them. Binding happens once in the
 * constructor, and unbind can be called only once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class RecoverFragment_ViewBinding implements Unbinder {
    private RecoverFragment target;

    /**
     * The quoted field name is used only in the error raised when an id is missing or its view is
     * not the requested ImageView or TextView type.
     */
    public RecoverFragment_ViewBinding(RecoverFragment target, View source) {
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
        RecoverFragment target = this.target;
        // Reading and nulling target up front is what turns a repeated unbind into an
        // IllegalStateException rather than a silent second pass.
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
