/*
 * Binds PetBadgeFragment's view fields by looking up each id in the source view and casting it to
 * the field's type, and clears the same fields in unbind.
 */
package com.quavovik.electronic.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class PetBadgeFragment_ViewBinding implements Unbinder {
  private PetBadgeFragment target;

  public PetBadgeFragment_ViewBinding(PetBadgeFragment target, View source) {
    this.target = target;

    // The quoted field name is the description the library reports if a view is missing or has the
    // wrong type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.tvBadgeTips = Utils.findRequiredViewAsType(source, R.id.tv_badge_tips, "field 'tvBadgeTips'", TextView.class);
    target.tvBadgeName = Utils.findRequiredViewAsType(source, R.id.tv_badge_name, "field 'tvBadgeName'", TextView.class);
    target.ivBadgeImage = Utils.findRequiredViewAsType(source, R.id.iv_badge_selected, "field 'ivBadgeImage'", ImageView.class);
    target.ivBadgeTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_badge_title, "field 'ivBadgeTitleImage'", ImageView.class);
    target.tvBadgeTime = Utils.findRequiredViewAsType(source, R.id.tv_badge_time, "field 'tvBadgeTime'", TextView.class);
    target.rvThemeList = Utils.findRequiredViewAsType(source, R.id.srv_pet_badge, "field 'rvThemeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PetBadgeFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null leaves the fragment holding no view references.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.tvBadgeTips = null;
    target.tvBadgeName = null;
    target.ivBadgeImage = null;
    target.ivBadgeTitleImage = null;
    target.tvBadgeTime = null;
    target.rvThemeList = null;
  }
}
