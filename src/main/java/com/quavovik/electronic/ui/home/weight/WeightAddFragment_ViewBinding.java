/*
 * Butter Knife binder for WeightAddFragment. The constructor looks up each annotated view in
 * source by id and assigns it to the fragment's field, failing with the quoted field name if a
 * view is missing or of the wrong type; unbind sets those fields back to null.
 */
package com.quavovik.electronic.ui.home.weight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.quavovik.electronic.R;

public class WeightAddFragment_ViewBinding implements Unbinder {
  private WeightAddFragment target;

  public WeightAddFragment_ViewBinding(WeightAddFragment target, View source) {
    // Kept so that unbind can clear the fields of this same fragment.
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.reDatetime = Utils.findRequiredViewAsType(source, R.id.re_datetime, "field 'reDatetime'", RelativeLayout.class);
    target.tvWeightDatetime = Utils.findRequiredViewAsType(source, R.id.tv_weight_datetime, "field 'tvWeightDatetime'", TextView.class);
    target.tietWeight = Utils.findRequiredViewAsType(source, R.id.tiet_weight, "field 'tietWeight'", TextInputEditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    WeightAddFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binder stops holding the fragment.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.reDatetime = null;
    target.tvWeightDatetime = null;
    target.tietWeight = null;
    target.btnConfirm = null;
  }
}
