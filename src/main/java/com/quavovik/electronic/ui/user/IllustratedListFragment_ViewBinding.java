/*
 * Fills an IllustratedListFragment's view fields from its inflated layout and clears them again
 * later. The constructor looks up each id in the source view through ButterKnife's Utils, which
 * throws when a view is missing or has the wrong type. unbind then sets the same fields to null so
 * the fragment stops holding its views.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class IllustratedListFragment_ViewBinding implements Unbinder {
  private IllustratedListFragment target;

  public IllustratedListFragment_ViewBinding(IllustratedListFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    target.srlRefreshIllustrated = Utils.findRequiredViewAsType(source, R.id.srl_refresh_illustrated, "field 'srlRefreshIllustrated'", SmartRefreshLayout.class);
    target.rvIllustratedList = Utils.findRequiredViewAsType(source, R.id.rv_illustrated_list, "field 'rvIllustratedList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IllustratedListFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even a later call that throws cannot
    // reach the fragment.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQuestion = null;
    target.srlRefreshIllustrated = null;
    target.rvIllustratedList = null;
  }
}
