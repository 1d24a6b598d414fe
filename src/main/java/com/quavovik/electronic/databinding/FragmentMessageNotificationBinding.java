/*
 * Holds typed references to the views of the message-notification settings layout, so callers do
 * not repeat id lookups. Callers get an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind on a view that is already inflated. bind resolves each
 * listed child id under that root and wraps the nested nav bar in its own binding before it calls
 * the private constructor, so once an instance exists every public field is non-null. If an id is
 * absent from the tree, bind throws instead of returning a partial binding, and it names the first
 * missing id in lookup order.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentMessageNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * very view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageEggy;

  @NonNull
  public final ImageView ivMessageQq;

  @NonNull
  public final ImageView ivMessageSms;

  @NonNull
  public final ImageView ivMessageSyncSettings;

  @NonNull
  public final ImageView ivMessageTel;

  @NonNull
  public final ImageView ivMessageWechat;

  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final View line03;

  /**
   * Not a raw view but a binding for the included layout found under nav_bar, through which that
   * layout's own children are reached.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final SwitchButton sbtnMessageEggySwitch;

  @NonNull
  public final SwitchButton sbtnMessageOtherSwitch;

  @NonNull
  public final SwitchButton sbtnMessageQqSwitch;

  @NonNull
  public final SwitchButton sbtnMessageSmsSwitch;

  @NonNull
  public final SwitchButton sbtnMessageSyncSwitch;

  @NonNull
  public final SwitchButton sbtnMessageTelSwitch;

  @NonNull
  public final SwitchButton sbtnMessageWechatSwitch;

  @NonNull
  public final FontTextView tvMessageEggy;

  @NonNull
  public final FontTextView tvMessageOther;

  @NonNull
  public final FontTextView tvMessageQq;

  @NonNull
  public final FontTextView tvMessageSms;

  @NonNull
  public final FontTextView tvMessageSyncSettings;

  @NonNull
  public final FontTextView tvMessageTel;

  @NonNull
  public final FontTextView tvMessageWechat;

  @NonNull
  public final View viewMessageEggyLine;

  @NonNull
  public final View viewMessageQqLine;

  @NonNull
  public final View viewMessageWechatLine;

  /**
   * Private so that bind is the only way to build an instance, which is what lets every field be
   * relied on as non-null; each argument arrives already found and typed.
   */
  private FragmentMessageNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageEggy, @NonNull ImageView ivMessageQq,
      @NonNull ImageView ivMessageSms, @NonNull ImageView ivMessageSyncSettings,
      @NonNull ImageView ivMessageTel, @NonNull ImageView ivMessageWechat, @NonNull View line01,
      @NonNull View line02, @NonNull View line03, @NonNull NavBarLayoutBinding navBar,
      @NonNull SwitchButton sbtnMessageEggySwitch, @NonNull SwitchButton sbtnMessageOtherSwitch,
      @NonNull SwitchButton sbtnMessageQqSwitch, @NonNull SwitchButton sbtnMessageSmsSwitch,
      @NonNull SwitchButton sbtnMessageSyncSwitch, @NonNull SwitchButton sbtnMessageTelSwitch,
      @NonNull SwitchButton sbtnMessageWechatSwitch, @NonNull FontTextView tvMessageEggy,
      @NonNull FontTextView tvMessageOther, @NonNull FontTextView tvMessageQq,
      @NonNull FontTextView tvMessageSms, @NonNull FontTextView tvMessageSyncSettings,
      @NonNull FontTextView tvMessageTel, @NonNull FontTextView tvMessageWechat,
      @NonNull View viewMessageEggyLine, @NonNull View viewMessageQqLine,
      @NonNull View viewMessageWechatLine) {
    this.rootView = rootView;
    this.ivMessageEggy = ivMessageEggy;
    this.ivMessageQq = ivMessageQq;
    this.ivMessageSms = ivMessageSms;
    this.ivMessageSyncSettings = ivMessageSyncSettings;
    this.ivMessageTel = ivMessageTel;
    this.ivMessageWechat = ivMessageWechat;
    this.line01 = line01;
    this.line02 = line02;
    this.line03 = line03;
    this.navBar = navBar;
    this.sbtnMessageEggySwitch = sbtnMessageEggySwitch;
    this.sbtnMessageOtherSwitch = sbtnMessageOtherSwitch;
    this.sbtnMessageQqSwitch = sbtnMessageQqSwitch;
    this.sbtnMessageSmsSwitch = sbtnMessageSmsSwitch;
    this.sbtnMessageSyncSwitch = sbtnMessageSyncSwitch;
    this.sbtnMessageTelSwitch = sbtnMessageTelSwitch;
    this.sbtnMessageWechatSwitch = sbtnMessageWechatSwitch;
    this.tvMessageEggy = tvMessageEggy;
    this.tvMessageOther = tvMessageOther;
    this.tvMessageQq = tvMessageQq;
    this.tvMessageSms = tvMessageSms;
    this.tvMessageSyncSettings = tvMessageSyncSettings;
    this.tvMessageTel = tvMessageTel;
    this.tvMessageWechat = tvMessageWechat;
    this.viewMessageEggyLine = viewMessageEggyLine;
    this.viewMessageQqLine = viewMessageQqLine;
    this.viewMessageWechatLine = viewMessageWechatLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from a container and is attached
    // nowhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false still lets the parent supply layout params for the root, and
    // it makes inflate return the layout root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_message_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNotificationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, for the message built below.
    int id;
    // Each step assigns id first and then searches rootView's descendants; a null result breaks
    // out at once, skipping every later lookup and the constructor.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported
      // when more than one is missing.
      id = R.id.iv_message_eggy;
      // findChildViewById returns a generic view type, so a view with this id that is not an
      // ImageView fails with ClassCastException at this assignment rather than with the missing-id
      // error.
      ImageView ivMessageEggy = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageEggy == null) {
        break missingId;
      }

      id = R.id.iv_message_qq;
      ImageView ivMessageQq = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageQq == null) {
        break missingId;
      }

      id = R.id.iv_message_sms;
      ImageView ivMessageSms = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSms == null) {
        break missingId;
      }

      id = R.id.iv_message_sync_settings;
      ImageView ivMessageSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSyncSettings == null) {
        break missingId;
      }

      id = R.id.iv_message_tel;
      ImageView ivMessageTel = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTel == null) {
        break missingId;
      }

      id = R.id.iv_message_wechat;
      ImageView ivMessageWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageWechat == null) {
        break missingId;
      }

      id = R.id.line_01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line_02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.line_03;
      View line03 = ViewBindings.findChildViewById(rootView, id);
      if (line03 == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // Looked up as a plain View because it is the root of an included layout; only the presence
      // of that root is checked here.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The raw view is wrapped right away, and the constructor receives this wrapper rather than
      // the view.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.sbtn_message_eggy_switch;
      SwitchButton sbtnMessageEggySwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageEggySwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_other_switch;
      SwitchButton sbtnMessageOtherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageOtherSwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_qq_switch;
      SwitchButton sbtnMessageQqSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageQqSwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_sms_switch;
      SwitchButton sbtnMessageSmsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageSmsSwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_sync_switch;
      SwitchButton sbtnMessageSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageSyncSwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_tel_switch;
      SwitchButton sbtnMessageTelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageTelSwitch == null) {
        break missingId;
      }

      id = R.id.sbtn_message_wechat_switch;
      SwitchButton sbtnMessageWechatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbtnMessageWechatSwitch == null) {
        break missingId;
      }

      id = R.id.tv_message_eggy;
      FontTextView tvMessageEggy = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageEggy == null) {
        break missingId;
      }

      id = R.id.tv_message_other;
      FontTextView tvMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOther == null) {
        break missingId;
      }

      id = R.id.tv_message_qq;
      FontTextView tvMessageQq = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageQq == null) {
        break missingId;
      }

      id = R.id.tv_message_sms;
      FontTextView tvMessageSms = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSms == null) {
        break missingId;
      }

      id = R.id.tv_message_sync_settings;
      FontTextView tvMessageSyncSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSyncSettings == null) {
        break missingId;
      }

      id = R.id.tv_message_tel;
      FontTextView tvMessageTel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTel == null) {
        break missingId;
      }

      id = R.id.tv_message_wechat;
      FontTextView tvMessageWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageWechat == null) {
        break missingId;
      }

      id = R.id.view_message_eggy_line;
      View viewMessageEggyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageEggyLine == null) {
        break missingId;
      }

      id = R.id.view_message_qq_line;
      View viewMessageQqLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageQqLine == null) {
        break missingId;
      }

      id = R.id.view_message_wechat_line;
      View viewMessageWechatLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageWechatLine == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException if bind is handed a different root.
      return new FragmentMessageNotificationBinding((ConstraintLayout) rootView, ivMessageEggy,
          ivMessageQq, ivMessageSms, ivMessageSyncSettings, ivMessageTel, ivMessageWechat, line01,
          line02, line03, binding_navBar, sbtnMessageEggySwitch, sbtnMessageOtherSwitch,
          sbtnMessageQqSwitch, sbtnMessageSmsSwitch, sbtnMessageSyncSwitch, sbtnMessageTelSwitch,
          sbtnMessageWechatSwitch, tvMessageEggy, tvMessageOther, tvMessageQq, tvMessageSms,
          tvMessageSyncSettings, tvMessageTel, tvMessageWechat, viewMessageEggyLine,
          viewMessageQqLine, viewMessageWechatLine);
    }
    // Example: if tv_message_qq were missing, every lookup through sbtn_message_wechat_switch
    // succeeds, id is then set to R.id.tv_message_qq, the null result breaks out, and
    // getResourceName turns that integer into its full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException because the matching non-null field would otherwise have
    // been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
