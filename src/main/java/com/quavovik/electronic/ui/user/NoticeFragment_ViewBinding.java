/*
 * Binds NoticeFragment's header views, notice RecyclerView and SmartRefreshLayout to views under
 * its root, and clears them on unbind.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

/**
 * Fills NoticeFragment's view fields from its root view and clears them on unbind.
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  /**
   * Each required lookup throws, naming the quoted field, when the id is absent or the view has a
   * different class.
   */
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.rvNoticeList = Utils.findRequiredViewAsType(source, R.id.rv_notice_list, "field 'rvNoticeList'", RecyclerView.class);
    // The refresh layout is looked up by srl_refresh_notice, an id that differs from the field
    // name.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_notice, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NoticeFragment target = this.target;
    // Unbinding twice throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected once the fragment's view goes away.
    target.tvTitle = null;
    target.txtSubTile = null;
    target.btnBack = null;
    target.rvNoticeList = null;
    target.smartRefreshLayout = null;
  }
}
