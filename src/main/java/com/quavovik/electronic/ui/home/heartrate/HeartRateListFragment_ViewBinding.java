/*
 * Connects HeartRateListFragment's five view fields to its layout views and releases them. The
 * constructor looks each view up by id under its required type. unbind clears the fragment link
 * and then nulls each field.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class HeartRateListFragment_ViewBinding implements Unbinder {
  private HeartRateListFragment target;

  public HeartRateListFragment_ViewBinding(HeartRateListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or holds a view of
    // another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.srlRefreshWeight = Utils.findRequiredViewAsType(source, R.id.srl_refresh_heart_rate, "field 'srlRefreshWeight'", SmartRefreshLayout.class);
    target.rvHeartRateList = Utils.findRequiredViewAsType(source, R.id.rv_heart_rate_list, "field 'rvHeartRateList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeartRateListFragment target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.srlRefreshWeight = null;
    target.rvHeartRateList = null;
  }
}
