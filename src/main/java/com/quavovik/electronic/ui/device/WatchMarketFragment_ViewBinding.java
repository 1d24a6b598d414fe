/*
 * Attaches WatchMarketFragment's list, refresh layout and empty-state views to views found by id
 * in the given root view, and clears them on unbind. Each lookup requires the view to exist with
 * the stated type, and the quoted field name appears in the error raised when a view is missing.
 * These fields must be bound before init uses them.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class WatchMarketFragment_ViewBinding implements Unbinder {
  private WatchMarketFragment target;

  @UiThread
  public WatchMarketFragment_ViewBinding(WatchMarketFragment target, View source) {
    this.target = target;

    target.rvWatchList = Utils.findRequiredViewAsType(source, R.id.rv_watch_list, "field 'rvWatchList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_watch, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'ivEmptyImg'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchMarketFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call before the view fields
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWatchList = null;
    target.smartRefreshLayout = null;
    target.ivEmptyImg = null;
    target.tvEmptyContent = null;
  }
}
