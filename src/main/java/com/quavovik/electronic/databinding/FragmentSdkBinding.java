/*
 * Holds typed references to the views of the fragment_sdk layout so callers can reach them without
 * their own id lookups. Either inflate method builds the view tree from R.layout.fragment_sdk and
 * hands its root to bind. Bind finds every required child by id, in a fixed order, and passes them
 * all to the private constructor. The first child that cannot be found stops the search and bind
 * throws, so a returned binding never has a null field. The nav_bar child is wrapped in its own
 * NavBarLayoutBinding rather than kept as a plain view, and all fields are final, so a binding
 * describes one view tree for its whole life.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentSdkBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to ScrollView, so
   * a layout whose top view is another type fails there with a ClassCastException rather than at a
   * lookup.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The buttons from here through btnWriteTotal are FontAppCompatButton views, each taken from the
   * layout id with the same words in snake case, such as btn_ack_award for this one; they are
   * public and final so a caller reads them directly and cannot replace them.
   */
  @NonNull
  public final FontAppCompatButton btnAckAward;

  @NonNull
  public final FontAppCompatButton btnAddAward;

  @NonNull
  public final FontAppCompatButton btnAddPic;

  @NonNull
  public final FontAppCompatButton btnAllData;

  @NonNull
  public final FontAppCompatButton btnCheckWatch01;

  @NonNull
  public final FontAppCompatButton btnCheckWatch02;

  @NonNull
  public final FontAppCompatButton btnDelPic;

  @NonNull
  public final FontAppCompatButton btnFriendAdd;

  @NonNull
  public final FontAppCompatButton btnFriendClean;

  @NonNull
  public final FontAppCompatButton btnFriendConfirm;

  @NonNull
  public final FontAppCompatButton btnFriendData;

  @NonNull
  public final FontAppCompatButton btnGamerData;

  @NonNull
  public final FontAppCompatButton btnGamerIdRead;

  @NonNull
  public final FontAppCompatButton btnGamerLevelData;

  @NonNull
  public final FontAppCompatButton btnGamerLevelRead;

  @NonNull
  public final FontAppCompatButton btnGamerMoodeData;

  @NonNull
  public final FontAppCompatButton btnGamerRewardData;

  @NonNull
  public final FontAppCompatButton btnLevelData;

  @NonNull
  public final FontAppCompatButton btnLevelWriteData;

  @NonNull
  public final FontAppCompatButton btnReadAward;

  @NonNull
  public final FontAppCompatButton btnReadAwardAdd;

  @NonNull
  public final FontAppCompatButton btnReadExp;

  @NonNull
  public final FontAppCompatButton btnReadPic;

  @NonNull
  public final FontAppCompatButton btnReadUser;

  @NonNull
  public final FontAppCompatButton btnReadVersion;

  @NonNull
  public final FontAppCompatButton btnReqPower;

  @NonNull
  public final FontAppCompatButton btnReqWatch;

  @NonNull
  public final FontAppCompatButton btnStepData;

  @NonNull
  public final FontAppCompatButton btnThemeBlack;

  @NonNull
  public final FontAppCompatButton btnThemeBlue;

  @NonNull
  public final FontAppCompatButton btnThemeId;

  @NonNull
  public final FontAppCompatButton btnThemeIdRead;

  @NonNull
  public final FontAppCompatButton btnThemePink;

  @NonNull
  public final FontAppCompatButton btnThemeYellow;

  @NonNull
  public final FontAppCompatButton btnUserId;

  @NonNull
  public final FontAppCompatButton btnWriteExp;

  @NonNull
  public final FontAppCompatButton btnWriteStep;

  @NonNull
  public final FontAppCompatButton btnWriteTotal;

  /**
   * The three input fields come from et_listen_01, et_listen_input and et_listen_msg_input; note
   * the underscore before 01, unlike btn_check_watch01, so the field name alone does not tell how
   * the id is spelled.
   */
  @NonNull
  public final EditText etListen01;

  @NonNull
  public final EditText etListenInput;

  @NonNull
  public final EditText etListenMsgInput;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the nav_bar view and
   * passes it to NavBarLayoutBinding.bind, so the children of that layout are reached through
   * navBar's own fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Text views from tv_listen_01, tv_listen_tips, tv_msg_tips, tv_packet_content and
   * tv_packet_tips, the last five views that bind looks up.
   */
  @NonNull
  public final FontTextView tvListen01;

  @NonNull
  public final FontTextView tvListenTips;

  @NonNull
  public final FontTextView tvMsgTips;

  @NonNull
  public final FontTextView tvPacketContent;

  @NonNull
  public final FontTextView tvPacketTips;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * that every argument is non-null; it only stores the references and does no lookups of its own.
   */
  private FragmentSdkBinding(@NonNull ScrollView rootView, @NonNull FontAppCompatButton btnAckAward,
      @NonNull FontAppCompatButton btnAddAward, @NonNull FontAppCompatButton btnAddPic,
      @NonNull FontAppCompatButton btnAllData, @NonNull FontAppCompatButton btnCheckWatch01,
      @NonNull FontAppCompatButton btnCheckWatch02, @NonNull FontAppCompatButton btnDelPic,
      @NonNull FontAppCompatButton btnFriendAdd, @NonNull FontAppCompatButton btnFriendClean,
      @NonNull FontAppCompatButton btnFriendConfirm, @NonNull FontAppCompatButton btnFriendData,
      @NonNull FontAppCompatButton btnGamerData, @NonNull FontAppCompatButton btnGamerIdRead,
      @NonNull FontAppCompatButton btnGamerLevelData, @NonNull FontAppCompatButton btnGamerLevelRead,
      @NonNull FontAppCompatButton btnGamerMoodeData, @NonNull FontAppCompatButton btnGamerRewardData,
      @NonNull FontAppCompatButton btnLevelData, @NonNull FontAppCompatButton btnLevelWriteData,
      @NonNull FontAppCompatButton btnReadAward, @NonNull FontAppCompatButton btnReadAwardAdd,
      @NonNull FontAppCompatButton btnReadExp, @NonNull FontAppCompatButton btnReadPic,
      @NonNull FontAppCompatButton btnReadUser, @NonNull FontAppCompatButton btnReadVersion,
      @NonNull FontAppCompatButton btnReqPower, @NonNull FontAppCompatButton btnReqWatch,
      @NonNull FontAppCompatButton btnStepData, @NonNull FontAppCompatButton btnThemeBlack,
      @NonNull FontAppCompatButton btnThemeBlue, @NonNull FontAppCompatButton btnThemeId,
      @NonNull FontAppCompatButton btnThemeIdRead, @NonNull FontAppCompatButton btnThemePink,
      @NonNull FontAppCompatButton btnThemeYellow, @NonNull FontAppCompatButton btnUserId,
      @NonNull FontAppCompatButton btnWriteExp, @NonNull FontAppCompatButton btnWriteStep,
      @NonNull FontAppCompatButton btnWriteTotal, @NonNull EditText etListen01,
      @NonNull EditText etListenInput, @NonNull EditText etListenMsgInput,
      @NonNull NavBarLayoutBinding navBar, @NonNull FontTextView tvListen01,
      @NonNull FontTextView tvListenTips, @NonNull FontTextView tvMsgTips,
      @NonNull FontTextView tvPacketContent, @NonNull FontTextView tvPacketTips) {
    this.rootView = rootView;
    this.btnAckAward = btnAckAward;
    this.btnAddAward = btnAddAward;
    this.btnAddPic = btnAddPic;
    this.btnAllData = btnAllData;
    this.btnCheckWatch01 = btnCheckWatch01;
    this.btnCheckWatch02 = btnCheckWatch02;
    this.btnDelPic = btnDelPic;
    this.btnFriendAdd = btnFriendAdd;
    this.btnFriendClean = btnFriendClean;
    this.btnFriendConfirm = btnFriendConfirm;
    this.btnFriendData = btnFriendData;
    this.btnGamerData = btnGamerData;
    this.btnGamerIdRead = btnGamerIdRead;
    this.btnGamerLevelData = btnGamerLevelData;
    this.btnGamerLevelRead = btnGamerLevelRead;
    this.btnGamerMoodeData = btnGamerMoodeData;
    this.btnGamerRewardData = btnGamerRewardData;
    this.btnLevelData = btnLevelData;
    this.btnLevelWriteData = btnLevelWriteData;
    this.btnReadAward = btnReadAward;
    this.btnReadAwardAdd = btnReadAwardAdd;
    this.btnReadExp = btnReadExp;
    this.btnReadPic = btnReadPic;
    this.btnReadUser = btnReadUser;
    this.btnReadVersion = btnReadVersion;
    this.btnReqPower = btnReqPower;
    this.btnReqWatch = btnReqWatch;
    this.btnStepData = btnStepData;
    this.btnThemeBlack = btnThemeBlack;
    this.btnThemeBlue = btnThemeBlue;
    this.btnThemeId = btnThemeId;
    this.btnThemeIdRead = btnThemeIdRead;
    this.btnThemePink = btnThemePink;
    this.btnThemeYellow = btnThemeYellow;
    this.btnUserId = btnUserId;
    this.btnWriteExp = btnWriteExp;
    this.btnWriteStep = btnWriteStep;
    this.btnWriteTotal = btnWriteTotal;
    this.etListen01 = etListen01;
    this.etListenInput = etListenInput;
    this.etListenMsgInput = etListenMsgInput;
    this.navBar = navBar;
    this.tvListen01 = tvListen01;
    this.tvListenTips = tvListenTips;
    this.tvMsgTips = tvMsgTips;
    this.tvPacketContent = tvPacketContent;
    this.tvPacketTips = tvPacketTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, so the tree a caller displays is the
    // one every field points into.
    return rootView;
  }

  @NonNull
  public static FragmentSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no layout params from a container and nothing is attached;
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its
    // layout attributes; attaching is always false here so that it happens below with addView, and
    // inflate returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_sdk, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the inflated root whether or not it
    // now has a parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView by id and builds the binding, throwing
   * NullPointerException that names the first id that is absent. rootView must be the top view of
   * a fragment_sdk tree, because it is cast to ScrollView at the end.
   */
  @NonNull
  public static FragmentSdkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return at the end and
    // lands on the throw below, where id still holds the id of the view that was not found. For
    // example, if btn_ack_award is present but btn_add_award is not, id was last set to
    // R.id.btn_add_award, so that is the name reported.
    missingId: {
      id = R.id.btn_ack_award;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id.
      FontAppCompatButton btnAckAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAckAward == null) {
        break missingId;
      }

      id = R.id.btn_add_award;
      FontAppCompatButton btnAddAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAward == null) {
        break missingId;
      }

      id = R.id.btn_add_pic;
      FontAppCompatButton btnAddPic = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPic == null) {
        break missingId;
      }

      id = R.id.btn_all_data;
      FontAppCompatButton btnAllData = ViewBindings.findChildViewById(rootView, id);
      if (btnAllData == null) {
        break missingId;
      }

      // Lookup order follows the order of the fields; changing it changes only which missing id is
      // reported when several are absent, since the search stops at the first.
      id = R.id.btn_check_watch01;
      FontAppCompatButton btnCheckWatch01 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckWatch01 == null) {
        break missingId;
      }

      id = R.id.btn_check_watch02;
      FontAppCompatButton btnCheckWatch02 = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckWatch02 == null) {
        break missingId;
      }

      id = R.id.btn_del_pic;
      FontAppCompatButton btnDelPic = ViewBindings.findChildViewById(rootView, id);
      if (btnDelPic == null) {
        break missingId;
      }

      id = R.id.btn_friend_add;
      FontAppCompatButton btnFriendAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendAdd == null) {
        break missingId;
      }

      id = R.id.btn_friend_clean;
      FontAppCompatButton btnFriendClean = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendClean == null) {
        break missingId;
      }

      id = R.id.btn_friend_confirm;
      FontAppCompatButton btnFriendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendConfirm == null) {
        break missingId;
      }

      id = R.id.btn_friend_data;
      FontAppCompatButton btnFriendData = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendData == null) {
        break missingId;
      }

      id = R.id.btn_gamer_data;
      FontAppCompatButton btnGamerData = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerData == null) {
        break missingId;
      }

      id = R.id.btn_gamer_id_read;
      FontAppCompatButton btnGamerIdRead = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerIdRead == null) {
        break missingId;
      }

      id = R.id.btn_gamer_level_data;
      FontAppCompatButton btnGamerLevelData = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerLevelData == null) {
        break missingId;
      }

      id = R.id.btn_gamer_level_read;
      FontAppCompatButton btnGamerLevelRead = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerLevelRead == null) {
        break missingId;
      }

      id = R.id.btn_gamer_moode_data;
      FontAppCompatButton btnGamerMoodeData = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerMoodeData == null) {
        break missingId;
      }

      id = R.id.btn_gamer_reward_data;
      FontAppCompatButton btnGamerRewardData = ViewBindings.findChildViewById(rootView, id);
      if (btnGamerRewardData == null) {
        break missingId;
      }

      id = R.id.btn_level_data;
      FontAppCompatButton btnLevelData = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelData == null) {
        break missingId;
      }

      id = R.id.btn_level_write_data;
      FontAppCompatButton btnLevelWriteData = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelWriteData == null) {
        break missingId;
      }

      id = R.id.btn_read_award;
      FontAppCompatButton btnReadAward = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAward == null) {
        break missingId;
      }

      id = R.id.btn_read_award_add;
      FontAppCompatButton btnReadAwardAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnReadAwardAdd == null) {
        break missingId;
      }

      id = R.id.btn_read_exp;
      FontAppCompatButton btnReadExp = ViewBindings.findChildViewById(rootView, id);
      if (btnReadExp == null) {
        break missingId;
      }

      id = R.id.btn_read_pic;
      FontAppCompatButton btnReadPic = ViewBindings.findChildViewById(rootView, id);
      if (btnReadPic == null) {
        break missingId;
      }

      id = R.id.btn_read_user;
      FontAppCompatButton btnReadUser = ViewBindings.findChildViewById(rootView, id);
      if (btnReadUser == null) {
        break missingId;
      }

      id = R.id.btn_read_version;
      FontAppCompatButton btnReadVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnReadVersion == null) {
        break missingId;
      }

      id = R.id.btn_req_power;
      FontAppCompatButton btnReqPower = ViewBindings.findChildViewById(rootView, id);
      if (btnReqPower == null) {
        break missingId;
      }

      id = R.id.btn_req_watch;
      FontAppCompatButton btnReqWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnReqWatch == null) {
        break missingId;
      }

      id = R.id.btn_step_data;
      FontAppCompatButton btnStepData = ViewBindings.findChildViewById(rootView, id);
      if (btnStepData == null) {
        break missingId;
      }

      id = R.id.btn_theme_black;
      FontAppCompatButton btnThemeBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeBlack == null) {
        break missingId;
      }

      id = R.id.btn_theme_blue;
      FontAppCompatButton btnThemeBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeBlue == null) {
        break missingId;
      }

      id = R.id.btn_theme_id;
      FontAppCompatButton btnThemeId = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeId == null) {
        break missingId;
      }

      id = R.id.btn_theme_id_read;
      FontAppCompatButton btnThemeIdRead = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeIdRead == null) {
        break missingId;
      }

      id = R.id.btn_theme_pink;
      FontAppCompatButton btnThemePink = ViewBindings.findChildViewById(rootView, id);
      if (btnThemePink == null) {
        break missingId;
      }

      id = R.id.btn_theme_yellow;
      FontAppCompatButton btnThemeYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnThemeYellow == null) {
        break missingId;
      }

      id = R.id.btn_user_id;
      FontAppCompatButton btnUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnUserId == null) {
        break missingId;
      }

      id = R.id.btn_write_exp;
      FontAppCompatButton btnWriteExp = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteExp == null) {
        break missingId;
      }

      id = R.id.btn_write_step;
      FontAppCompatButton btnWriteStep = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteStep == null) {
        break missingId;
      }

      id = R.id.btn_write_total;
      FontAppCompatButton btnWriteTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteTotal == null) {
        break missingId;
      }

      // The view's type in the layout must match the variable's type; a view with this id that is
      // not an EditText fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      id = R.id.et_listen_01;
      EditText etListen01 = ViewBindings.findChildViewById(rootView, id);
      if (etListen01 == null) {
        break missingId;
      }

      id = R.id.et_listen_input;
      EditText etListenInput = ViewBindings.findChildViewById(rootView, id);
      if (etListenInput == null) {
        break missingId;
      }

      id = R.id.et_listen_msg_input;
      EditText etListenMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (etListenMsgInput == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Kept as a plain View because it is only handed on to NavBarLayoutBinding.bind below, not
      // stored.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so whatever NavBarLayoutBinding.bind does with the
      // nav_bar view happens before the five text views below are checked.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_listen_01;
      FontTextView tvListen01 = ViewBindings.findChildViewById(rootView, id);
      if (tvListen01 == null) {
        break missingId;
      }

      id = R.id.tv_listen_tips;
      FontTextView tvListenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTips == null) {
        break missingId;
      }

      id = R.id.tv_msg_tips;
      FontTextView tvMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_packet_content;
      FontTextView tvPacketContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketContent == null) {
        break missingId;
      }

      id = R.id.tv_packet_tips;
      FontTextView tvPacketTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument after the cast is non-null; the
      // argument order must match the constructor's parameter list exactly, since many share the
      // FontAppCompatButton type and a swap would still compile.
      return new FragmentSdkBinding((ScrollView) rootView, btnAckAward, btnAddAward, btnAddPic,
          btnAllData, btnCheckWatch01, btnCheckWatch02, btnDelPic, btnFriendAdd, btnFriendClean,
          btnFriendConfirm, btnFriendData, btnGamerData, btnGamerIdRead, btnGamerLevelData,
          btnGamerLevelRead, btnGamerMoodeData, btnGamerRewardData, btnLevelData, btnLevelWriteData,
          btnReadAward, btnReadAwardAdd, btnReadExp, btnReadPic, btnReadUser, btnReadVersion,
          btnReqPower, btnReqWatch, btnStepData, btnThemeBlack, btnThemeBlue, btnThemeId,
          btnThemeIdRead, btnThemePink, btnThemeYellow, btnUserId, btnWriteExp, btnWriteStep,
          btnWriteTotal, etListen01, etListenInput, etListenMsgInput, binding_navBar, tvListen01,
          tvListenTips, tvMsgTips, tvPacketContent, tvPacketTips);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the id as declared in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never have to null-check the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
