/*
 * Assigns the five views UserInfoFragment uses from an inflated layout and releases them in
 * unbind. Each lookup checks both id and type and fails on a missing view. A second unbind throws,
 * because target is cleared before the fields.
 */
package com.quavovik.electronic.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Fields are written directly, so they must not be private in UserInfoFragment.
   */
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rv_personal_info, "field 'rvPersonalInfo'", RecyclerView.class);
    target.btnExitLogin = Utils.findRequiredViewAsType(source, R.id.btn_exit_login, "field 'btnExitLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvPersonalInfo = null;
    target.btnExitLogin = null;
  }
}
