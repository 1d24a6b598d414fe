/*
 * Connects the views of a DeviceGameFragment layout to the fragment's fields and routes clicks on
 * three buttons to its handler methods. The constructor finds each view by id inside the given
 * source view and keeps the three clickable views in fields of its own. unbind later uses those
 * references to clear the fragment's fields and detach the listeners. unbind may run only once per
 * binding, because a second call throws.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class DeviceGameFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private DeviceGameFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View bindBtnView;

  private View backBtnView;

  private View confirmBindBtnView;

  public DeviceGameFragment_ViewBinding(final DeviceGameFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // One lookup serves both the field and the click handler. The description string names both
    // and appears in the error that is thrown if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_bind_btn, "field 'tvBindBtn' and method 'onClickBindBtn'");
    target.tvBindBtn = Utils.castView(view, R.id.tv_bind_btn, "field 'tvBindBtn'", TextView.class);
    bindBtnView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap reaches onClickBindBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindBtn(p0);
      }
    });
    target.etGamerId = Utils.findRequiredViewAsType(source, R.id.et_gamer_id, "field 'etGamerId'", EditText.class);
    target.tvGamerName = Utils.findRequiredViewAsType(source, R.id.tv_gamer_name, "field 'tvGamerName'", TextView.class);
    target.ivGamerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_gamer_avatar, "field 'ivGamerAvatar'", ImageView.class);
    target.llGamerInfo = Utils.findRequiredViewAsType(source, R.id.ll_gamer_info, "field 'llGamerInfo'", LinearLayout.class);
    target.llBtnTools = Utils.findRequiredViewAsType(source, R.id.ll_btn_tools, "field 'llBtnTools'", LinearLayout.class);
    // This view has no field on the fragment. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_back_btn, "method 'onClickBackBtn'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    // Like the back button, this view is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm_bind_btn, "method 'onClickConfirmBindBtn'");
    confirmBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmBindBtn();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first, so any later call sees null and
    // throws.
    DeviceGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.llMain = null;
    target.tvBindBtn = null;
    target.etGamerId = null;
    target.tvGamerName = null;
    target.ivGamerAvatar = null;
    target.llGamerInfo = null;
    target.llBtnTools = null;

    // The anonymous listeners hold the fragment, so detaching them releases it. The views must
    // still be non-null here, which holds as long as unbind runs only after the constructor has
    // finished.
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    confirmBindBtnView.setOnClickListener(null);
    confirmBindBtnView = null;
  }
}
