/*
 * Looks up, in the inflated source view, each of the eight views that HeartRateFragment marks with
 * @BindView, and assigns them to its fields. unbind nulls them all again.
 * Utils.findRequiredViewAsType throws when an id is missing from the layout or the view has
 * another type, and the quoted field name appears in the message.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public class HeartRateFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HeartRateFragment target;

  @UiThread
  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.mDslTabLayout = Utils.findRequiredViewAsType(source, R.id.dtl_tabs, "field 'mDslTabLayout'", DslTabLayout.class);
    target.mVp2Container = Utils.findRequiredViewAsType(source, R.id.vp2_container, "field 'mVp2Container'", ViewPager2.class);
    target.mSrlRefreshData = Utils.findRequiredViewAsType(source, R.id.srl_refresh_data, "field 'mSrlRefreshData'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to its views, so the fragment must not
    // touch them after unbind.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQuestion = null;
    target.ivQrcode = null;
    target.mDslTabLayout = null;
    target.mVp2Container = null;
    target.mSrlRefreshData = null;
  }
}
