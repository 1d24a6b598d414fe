/*
 * Binds and unbinds the view fields of HeartRateAddFragment in ButterKnife's binding pattern. The
 * constructor looks up each view by id under the given root and assigns it to the fragment. Each
 * lookup is required, so a missing view or a view of another type fails the binding. unbind clears
 * those fields and the stored target so the views are no longer referenced.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.quavovik.electronic.R;

public class HeartRateAddFragment_ViewBinding implements Unbinder {
    private HeartRateAddFragment target;

    @UiThread
    public HeartRateAddFragment_ViewBinding(HeartRateAddFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
        target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
        target.reDatetime = Utils.findRequiredViewAsType(source, R.id.re_datetime, "field 'reDatetime'", RelativeLayout.class);
        target.tvHeartRateDatetime = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_datetime, "field 'tvHeartRateDatetime'", TextView.class);
        target.tietHeartRate = Utils.findRequiredViewAsType(source, R.id.tiet_heart_rate, "field 'tietHeartRate'", TextInputEditText.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeartRateAddFragment target = this.target;
        // Nulling target before clearing makes a second unbind call throw instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.txtSubTile = null;
        target.reDatetime = null;
        target.tvHeartRateDatetime = null;
        target.tietHeartRate = null;
        target.btnConfirm = null;
    }
}
