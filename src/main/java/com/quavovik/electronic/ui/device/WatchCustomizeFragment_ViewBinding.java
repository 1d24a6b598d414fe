/*
 * Binds the views of WatchCustomizeFragment's layout to its view fields and clears them again. The
 * constructor looks up each of the five views by id in the given root view and fails at once if
 * one is missing or of another type. unbind sets all five fields to null and drops the target, so
 * a second unbind throws.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class WatchCustomizeFragment_ViewBinding implements Unbinder {
    private WatchCustomizeFragment target;

    public WatchCustomizeFragment_ViewBinding(WatchCustomizeFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.tvCustomWatchBgChoose = Utils.findRequiredViewAsType(source, R.id.tv_custom_watch_bg_choose, "field 'tvCustomWatchBgChoose'", TextView.class);
        target.tvCustomWatchBgRestore = Utils.findRequiredViewAsType(source, R.id.tv_custom_watch_bg_restore, "field 'tvCustomWatchBgRestore'", TextView.class);
        target.ivCustomWatchBgImg = Utils.findRequiredViewAsType(source, R.id.iv_custom_watch_bg_img, "field 'ivCustomWatchBgImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        WatchCustomizeFragment target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.tvCustomWatchBgChoose = null;
        target.tvCustomWatchBgRestore = null;
        target.ivCustomWatchBgImg = null;
    }
}
