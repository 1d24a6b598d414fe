/*
 * Binds the message notification screen's back button, title and seven SwitchButton fields to
 * views found by id in a given root, and clears them on unbind so the fragment no longer holds
 * those views. The binding can only be created once the layout is inflated, and unbind is allowed
 * once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

public class MessageNotificationFragment_ViewBinding implements Unbinder {
  private MessageNotificationFragment target;

  /**
   * Fields are assigned in order, so a missing or wrongly typed view throws at that lookup and
   * leaves the later fields unset; the quoted description names the field in the error.
   */
  public MessageNotificationFragment_ViewBinding(MessageNotificationFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.sbtnMessageSyncSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_sync_switch, "field 'sbtnMessageSyncSwitch'", SwitchButton.class);
    target.sbtnMessageWechatSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_wechat_switch, "field 'sbtnMessageWechatSwitch'", SwitchButton.class);
    target.sbtnMessageQqSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_qq_switch, "field 'sbtnMessageQqSwitch'", SwitchButton.class);
    target.sbtnMessageSmsSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_sms_switch, "field 'sbtnMessageSmsSwitch'", SwitchButton.class);
    target.sbtnMessageTelSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_tel_switch, "field 'sbtnMessageTelSwitch'", SwitchButton.class);
    target.sbtnMessageEggySwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_eggy_switch, "field 'sbtnMessageEggySwitch'", SwitchButton.class);
    target.sbtnMessageOtherSwitch = Utils.findRequiredViewAsType(source, R.id.sbtn_message_other_switch, "field 'sbtnMessageOtherSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessageNotificationFragment target = this.target;
    // The local copy plus null check makes a repeated unbind throw instead of silently succeeding;
    // target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.sbtnMessageSyncSwitch = null;
    target.sbtnMessageWechatSwitch = null;
    target.sbtnMessageQqSwitch = null;
    target.sbtnMessageSmsSwitch = null;
    target.sbtnMessageTelSwitch = null;
    target.sbtnMessageEggySwitch = null;
    target.sbtnMessageOtherSwitch = null;
  }
}
