/*
 * Fills WatchMineFragment's four view fields from the inflated layout and clears them on unbind.
 * mWatchAdapter is not touched here, because the fragment creates the adapter itself.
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

public class WatchMineFragment_ViewBinding implements Unbinder {
  private WatchMineFragment target;

  public WatchMineFragment_ViewBinding(WatchMineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.rvWatchList = Utils.findRequiredViewAsType(source, R.id.rv_watch_list, "field 'rvWatchList'", RecyclerView.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_watch, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WatchMineFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWatchList = null;
    target.ivEmptyImg = null;
    target.tvEmptyContent = null;
    target.smartRefreshLayout = null;
  }
}
