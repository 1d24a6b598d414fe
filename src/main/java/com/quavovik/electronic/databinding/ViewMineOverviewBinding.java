/*
 * Wraps the view_mine_overview layout and exposes as fields three image views, a nested container
 * and the name, step and QR tips text views. inflate builds the tree from the layout and hands its
 * root to bind. bind looks up all seven children by id in order and constructs the binding only
 * when each one exists; otherwise it throws a NullPointerException naming the first missing id.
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

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ViewMineOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineAvatar;

  @NonNull
  public final ImageView ivMineQrcode;

  /**
   * Found by id under the root, so this is a different ConstraintLayout from the one getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rlMineContainer;

  /**
   * Typed as ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView tvMineLevelIcon;

  @NonNull
  public final FontTextView tvMineName;

  @NonNull
  public final FontTextView tvMineStep;

  @NonNull
  public final FontTextView tvQrcodeTips;

  private ViewMineOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineAvatar, @NonNull ImageView ivMineQrcode,
      @NonNull ConstraintLayout rlMineContainer, @NonNull ImageView tvMineLevelIcon,
      @NonNull FontTextView tvMineName, @NonNull FontTextView tvMineStep,
      @NonNull FontTextView tvQrcodeTips) {
    this.rootView = rootView;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineQrcode = ivMineQrcode;
    this.rlMineContainer = rlMineContainer;
    this.tvMineLevelIcon = tvMineLevelIcon;
    this.tvMineName = tvMineName;
    this.tvMineStep = tvMineStep;
    this.tvQrcodeTips = tvQrcodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot is false so the layout root is
    // returned. Attaching happens below if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mine_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.iv_mine_avatar;
      ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mine_qrcode;
      ImageView ivMineQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivMineQrcode == null) {
        break missingId;
      }

      id = R.id.rl_mine_container;
      ConstraintLayout rlMineContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMineContainer == null) {
        break missingId;
      }

      id = R.id.tv_mine_level_icon;
      ImageView tvMineLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      FontTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_mine_step;
      FontTextView tvMineStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStep == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_tips;
      FontTextView tvQrcodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeTips == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a missing child is reported before
      // a root of the wrong type causes ClassCastException.
      return new ViewMineOverviewBinding((ConstraintLayout) rootView, ivMineAvatar, ivMineQrcode,
          rlMineContainer, tvMineLevelIcon, tvMineName, tvMineStep, tvQrcodeTips);
    }
    // For example, a layout lacking iv_mine_qrcode but having iv_mine_avatar yields a message
    // ending in id/iv_mine_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
