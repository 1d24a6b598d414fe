/*
 * Fills SleepFragment's six view fields from a source view by id, with
 * Utils.findRequiredViewAsType throwing when a required view is missing. unbind nulls those fields
 * and forgets the fragment, so it may run only once.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class SleepFragment_ViewBinding implements Unbinder {
  private SleepFragment target;

  public SleepFragment_ViewBinding(SleepFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.mDslTabLayout = Utils.findRequiredViewAsType(source, R.id.dtl_tabs, "field 'mDslTabLayout'", DslTabLayout.class);
    target.mVp2Container = Utils.findRequiredViewAsType(source, R.id.vp2_container, "field 'mVp2Container'", ViewPager2.class);
    target.mSrlRefreshData = Utils.findRequiredViewAsType(source, R.id.srl_refresh_data, "field 'mSrlRefreshData'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SleepFragment target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.mDslTabLayout = null;
    target.mVp2Container = null;
    target.mSrlRefreshData = null;
  }
}
