/*
 * Fills the fragment's five view fields from the inflated root view and clears them again on
 * unbind.
 */
package com.quavovik.electronic.ui.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class PetThemeFragment_ViewBinding implements Unbinder {
  private PetThemeFragment target;

  public PetThemeFragment_ViewBinding(PetThemeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name appears in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvThemeList = Utils.findRequiredViewAsType(source, R.id.rv_theme_list, "field 'rvThemeList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_theme, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PetThemeFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding no longer
    // references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvThemeList = null;
    target.mRefreshLayout = null;
  }
}
