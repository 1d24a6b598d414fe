/*
 * Binds the views of the MineFragment layout to the fragment's fields and later clears them. The
 * constructor looks up seven views by resource id in the given root view and casts each one to its
 * field type. unbind() sets the same fields back to null. Each instance binds one target and can
 * be unbound only once.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

/**
 * @Package: com.quavovik.electronic.ui.main
 * @Description: 个人信息
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not the stated class, and
    // the quoted field name appears in that error.
    target.imageRrrow = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageRrrow'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_list, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_mine, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'tvNickname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'tvName'", TextView.class);
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.mine_header, "field 'clHeader'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind() finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRrrow = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvName = null;
    target.clHeader = null;
  }
}
