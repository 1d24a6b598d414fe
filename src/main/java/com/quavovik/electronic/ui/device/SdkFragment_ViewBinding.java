/*
 * Attaches an SdkFragment's UI fields to the views inside a given root view, and later detaches
 * them. The constructor looks up every view by resource id and writes it straight into the
 * matching field. Because of those direct writes, SdkFragment's fields cannot be private. unbind()
 * reverses the constructor by nulling the same fields and dropping its own reference to the
 * fragment. It may run only once per instance. Whoever creates the binding keeps it and calls
 * unbind() when the views are no longer valid.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

/**
 * Implements Butterknife's Unbinder so the owning fragment can hold this object and release every
 * bound view through one unbind() call.
 */
public class SdkFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and later cleared; it is null after unbind(), which is how a
   * second unbind() call is detected.
   */
  private SdkFragment target;

  /**
   * Fills every field in one pass; source must be the root view of the layout that contains all of
   * these ids.
   */
  public SdkFragment_ViewBinding(SdkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the requested class. The quoted field name is used only in that error
    // message, so one missing view stops the whole binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    // Both input-related lookups bind EditText, so the layout must declare these ids as EditText
    // or a subclass, or the cast check fails.
    target.etListenInput = Utils.findRequiredViewAsType(source, R.id.et_listen_input, "field 'etListenInput'", EditText.class);
    target.etListen = Utils.findRequiredViewAsType(source, R.id.et_listen_01, "field 'etListen'", EditText.class);
    target.etListenMsgInput = Utils.findRequiredViewAsType(source, R.id.et_listen_msg_input, "field 'etListenMsgInput'", EditText.class);
    // Unlike the buttons below, the packet content view is bound as a plain TextView.
    target.tvPacketContent = Utils.findRequiredViewAsType(source, R.id.tv_packet_content, "field 'tvPacketContent'", TextView.class);
    // From here on every control is bound as AppCompatButton. Changing a layout element to another
    // widget type needs the matching class here and in the field declaration.
    target.btnAllData = Utils.findRequiredViewAsType(source, R.id.btn_all_data, "field 'btnAllData'", AppCompatButton.class);
    target.btnLevelData = Utils.findRequiredViewAsType(source, R.id.btn_level_data, "field 'btnLevelData'", AppCompatButton.class);
    target.btnLevelWriteData = Utils.findRequiredViewAsType(source, R.id.btn_level_write_data, "field 'btnLevelWriteData'", AppCompatButton.class);
    target.btnStepData = Utils.findRequiredViewAsType(source, R.id.btn_step_data, "field 'btnStepData'", AppCompatButton.class);
    target.btnAddPicData = Utils.findRequiredViewAsType(source, R.id.btn_add_pic, "field 'btnAddPicData'", AppCompatButton.class);
    target.btnReadPicData = Utils.findRequiredViewAsType(source, R.id.btn_read_pic, "field 'btnReadPicData'", AppCompatButton.class);
    target.btnFriendData = Utils.findRequiredViewAsType(source, R.id.btn_friend_data, "field 'btnFriendData'", AppCompatButton.class);
    target.btnFriendAdd = Utils.findRequiredViewAsType(source, R.id.btn_friend_add, "field 'btnFriendAdd'", AppCompatButton.class);
    target.btnFriendConfirm = Utils.findRequiredViewAsType(source, R.id.btn_friend_confirm, "field 'btnFriendConfirm'", AppCompatButton.class);
    target.btnFriendClean = Utils.findRequiredViewAsType(source, R.id.btn_friend_clean, "field 'btnFriendClean'", AppCompatButton.class);
    target.btnGamerData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_data, "field 'btnGamerData'", AppCompatButton.class);
    target.btnGamerLevelData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_level_data, "field 'btnGamerLevelData'", AppCompatButton.class);
    target.btnGamerRewardData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_reward_data, "field 'btnGamerRewardData'", AppCompatButton.class);
    target.btnGamerMoodData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_moode_data, "field 'btnGamerMoodData'", AppCompatButton.class);
    target.btnGamerIdReadData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_id_read, "field 'btnGamerIdReadData'", AppCompatButton.class);
    target.btnGamerLevelReadData = Utils.findRequiredViewAsType(source, R.id.btn_gamer_level_read, "field 'btnGamerLevelReadData'", AppCompatButton.class);
    target.btnUserId = Utils.findRequiredViewAsType(source, R.id.btn_user_id, "field 'btnUserId'", AppCompatButton.class);
    target.btnThemeData = Utils.findRequiredViewAsType(source, R.id.btn_theme_id, "field 'btnThemeData'", AppCompatButton.class);
    target.btnThemeReadData = Utils.findRequiredViewAsType(source, R.id.btn_theme_id_read, "field 'btnThemeReadData'", AppCompatButton.class);
    target.btnThemeYellow = Utils.findRequiredViewAsType(source, R.id.btn_theme_yellow, "field 'btnThemeYellow'", AppCompatButton.class);
    target.btnThemeBlue = Utils.findRequiredViewAsType(source, R.id.btn_theme_blue, "field 'btnThemeBlue'", AppCompatButton.class);
    target.btnThemePink = Utils.findRequiredViewAsType(source, R.id.btn_theme_pink, "field 'btnThemePink'", AppCompatButton.class);
    target.btnThemeBlack = Utils.findRequiredViewAsType(source, R.id.btn_theme_black, "field 'btnThemeBlack'", AppCompatButton.class);
    target.btnAddAward = Utils.findRequiredViewAsType(source, R.id.btn_add_award, "field 'btnAddAward'", AppCompatButton.class);
    target.btnAckAward = Utils.findRequiredViewAsType(source, R.id.btn_ack_award, "field 'btnAckAward'", AppCompatButton.class);
    target.btnReadAward = Utils.findRequiredViewAsType(source, R.id.btn_read_award, "field 'btnReadAward'", AppCompatButton.class);
    target.btnReadAwardAdd = Utils.findRequiredViewAsType(source, R.id.btn_read_award_add, "field 'btnReadAwardAdd'", AppCompatButton.class);
    target.btnDelPic = Utils.findRequiredViewAsType(source, R.id.btn_del_pic, "field 'btnDelPic'", AppCompatButton.class);
    target.btnReqPower = Utils.findRequiredViewAsType(source, R.id.btn_req_power, "field 'btnReqPower'", AppCompatButton.class);
    target.btnReqWatch = Utils.findRequiredViewAsType(source, R.id.btn_req_watch, "field 'btnReqWatch'", AppCompatButton.class);
    target.btnReadExp = Utils.findRequiredViewAsType(source, R.id.btn_read_exp, "field 'btnReadExp'", AppCompatButton.class);
    target.btnWriteExp = Utils.findRequiredViewAsType(source, R.id.btn_write_exp, "field 'btnWriteExp'", AppCompatButton.class);
    target.btnReadUserId = Utils.findRequiredViewAsType(source, R.id.btn_read_user, "field 'btnReadUserId'", AppCompatButton.class);
    target.btnWriteStep = Utils.findRequiredViewAsType(source, R.id.btn_write_step, "field 'btnWriteStep'", AppCompatButton.class);
    target.btnReadVersion = Utils.findRequiredViewAsType(source, R.id.btn_read_version, "field 'btnReadVersion'", AppCompatButton.class);
    target.btnWriteTotal = Utils.findRequiredViewAsType(source, R.id.btn_write_total, "field 'btnWriteTotal'", AppCompatButton.class);
    // The two watch-check buttons are the last bindings; unbind() clears the same fields in the
    // same order.
    target.btnCheckWatch01 = Utils.findRequiredViewAsType(source, R.id.btn_check_watch01, "field 'btnCheckWatch01'", AppCompatButton.class);
    target.btnCheckWatch02 = Utils.findRequiredViewAsType(source, R.id.btn_check_watch02, "field 'btnCheckWatch02'", AppCompatButton.class);
  }

  /**
   * Clears every reference set by the constructor so the fragment no longer holds views after they
   * are destroyed.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has a
    // fragment to work on.
    SdkFragment target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent even while the field resets below are still
    // running.
    this.target = null;

    // Each field the constructor assigned is set back to null here; adding a binding above needs a
    // matching line in this list.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.etListenInput = null;
    target.etListen = null;
    target.etListenMsgInput = null;
    target.tvPacketContent = null;
    target.btnAllData = null;
    target.btnLevelData = null;
    target.btnLevelWriteData = null;
    target.btnStepData = null;
    target.btnAddPicData = null;
    target.btnReadPicData = null;
    target.btnFriendData = null;
    target.btnFriendAdd = null;
    target.btnFriendConfirm = null;
    target.btnFriendClean = null;
    target.btnGamerData = null;
    target.btnGamerLevelData = null;
    target.btnGamerRewardData = null;
    target.btnGamerMoodData = null;
    target.btnGamerIdReadData = null;
    target.btnGamerLevelReadData = null;
    target.btnUserId = null;
    target.btnThemeData = null;
    target.btnThemeReadData = null;
    target.btnThemeYellow = null;
    target.btnThemeBlue = null;
    target.btnThemePink = null;
    target.btnThemeBlack = null;
    target.btnAddAward = null;
    target.btnAckAward = null;
    target.btnReadAward = null;
    target.btnReadAwardAdd = null;
    target.btnDelPic = null;
    target.btnReqPower = null;
    target.btnReqWatch = null;
    target.btnReadExp = null;
    target.btnWriteExp = null;
    target.btnReadUserId = null;
    target.btnWriteStep = null;
    target.btnReadVersion = null;
    target.btnWriteTotal = null;
    target.btnCheckWatch01 = null;
    target.btnCheckWatch02 = null;
  }
}
