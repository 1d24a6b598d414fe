/*
 * Finds seven views of a DeviceListFragment layout by id and stores them in the fragment's fields.
 * unbind nulls them again. No click listeners are set here, because the fragment attaches its own
 * in addEventListener.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, so a changed layout fails right at binding time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTile'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.tvSearchTips = Utils.findRequiredViewAsType(source, R.id.tv_searching_tips, "field 'tvSearchTips'", TextView.class);
    target.ivAnimSearching = Utils.findRequiredViewAsType(source, R.id.iv_searching_anim, "field 'ivAnimSearching'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_device, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind call throw
    // IllegalStateException.
    DeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTile = null;
    target.txtSubTile = null;
    target.tvSearchTips = null;
    target.ivAnimSearching = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
