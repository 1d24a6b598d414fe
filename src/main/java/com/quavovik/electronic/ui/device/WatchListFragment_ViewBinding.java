/*
 * Attaches WatchListFragment's back button, title, tab layout, upload button and pager fields to
 * views found by id in the given root view, and clears them again on unbind. Each lookup requires
 * the view to exist with the stated type. The quoted field name is used in the error raised when a
 * view is missing.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public class WatchListFragment_ViewBinding implements Unbinder {
  private WatchListFragment target;

  @UiThread
  public WatchListFragment_ViewBinding(WatchListFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.mDslTabLayout = Utils.findRequiredViewAsType(source, R.id.dtl_tabs, "field 'mDslTabLayout'", DslTabLayout.class);
    target.fabUpload = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fabUpload'", ImageView.class);
    target.mVp2WatchList = Utils.findRequiredViewAsType(source, R.id.vp2_watch_list, "field 'mVp2WatchList'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchListFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.mDslTabLayout = null;
    target.fabUpload = null;
    target.mVp2WatchList = null;
  }
}
