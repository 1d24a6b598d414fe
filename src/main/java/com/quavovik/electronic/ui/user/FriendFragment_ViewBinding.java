/*
 * Binds eight views of a FriendFragment's layout to its fields, among them the list, the letter
 * side bar and the refresh layout. The constructor looks up each view by id under the given root.
 * ButterKnife throws if a view is missing or has the wrong type, naming the quoted field in the
 * message. unbind nulls the same eight fields and may run only once.
 */
package com.quavovik.electronic.ui.user;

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
import com.quavovik.electronic.widget.SideBar;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value here means unbind has already
   * run.
   */
  private FriendFragment target;

  @UiThread
  public FriendFragment_ViewBinding(FriendFragment target, View source) {
    this.target = target;

    // The views are assigned straight to FriendFragment's package-level fields, which is why this
    // class sits in the same package.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    target.rvFriendList = Utils.findRequiredViewAsType(source, R.id.rv_friend_list, "field 'rvFriendList'", RecyclerView.class);
    target.sbSideBar = Utils.findRequiredViewAsType(source, R.id.sb_sidebar, "field 'sbSideBar'", SideBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_friend, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // The first unbind nulls target on the next line, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields hold no reference to the old views, so a fragment that outlives
    // its views does not keep them alive.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQrcode = null;
    target.ivQuestion = null;
    target.rvFriendList = null;
    target.sbSideBar = null;
    target.mRefreshLayout = null;
  }
}
