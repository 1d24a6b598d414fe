/*
 * Inflates or wraps the dialog_friend layout, holding a LinearLayout root and eight children: a
 * ConstraintLayout, two ImageViews, a RecyclerView and four FontTextViews. inflate produces the
 * tree and bind resolves the eight ids in a fixed order. The instance is built through the private
 * constructor only when every one is found. The binding sets no adapter, listener or text; callers
 * configure the views through the public fields.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class DialogFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDot;

  /**
   * Only the view reference is held; no adapter is set here.
   */
  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final FontTextView tvCancelBtn;

  @NonNull
  public final FontTextView tvConfirmBtn;

  @NonNull
  public final FontTextView tvDescTitle;

  @NonNull
  public final FontTextView tvFirendTitle;

  /**
   * Argument order follows the order in which bind checks the ids, which is alphabetical by id;
   * bind is the only caller.
   */
  private DialogFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clList, @NonNull ImageView ivClose, @NonNull ImageView ivDot,
      @NonNull RecyclerView rvFriendList, @NonNull FontTextView tvCancelBtn,
      @NonNull FontTextView tvConfirmBtn, @NonNull FontTextView tvDescTitle,
      @NonNull FontTextView tvFirendTitle) {
    this.rootView = rootView;
    this.clList = clList;
    this.ivClose = ivClose;
    this.ivDot = ivDot;
    this.rvFriendList = rvFriendList;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvDescTitle = tvDescTitle;
    this.tvFirendTitle = tvFirendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to form params from until
    // something adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens in the next step and only when requested.
    View root = inflater.inflate(R.layout.dialog_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      // Trace: with cl_list, iv_close and iv_dot present but rv_friend_list absent, id is
      // R.id.rv_friend_list when the block is left. The four text views after it are never
      // searched.
      RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      FontTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      FontTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      FontTextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_firend_title;
      FontTextView tvFirendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirendTitle == null) {
        break missingId;
      }

      return new DialogFriendBinding((LinearLayout) rootView, clList, ivClose, ivDot, rvFriendList,
          tvCancelBtn, tvConfirmBtn, tvDescTitle, tvFirendTitle);
    }
    // Only reached after a break; the resource name in the message identifies which of the eight
    // ids was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
