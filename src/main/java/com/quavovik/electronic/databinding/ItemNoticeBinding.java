/*
 * Holds the three child views of the item_notice layout, an ImageView and two FontTextViews, plus
 * its ConstraintLayout root. Both inflate overloads end in bind, which checks the three IDs in
 * order and either returns a complete binding or throws naming the first ID it could not find. A
 * caller that already has an inflated tree can call bind directly instead of inflating again.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeArraw;

  @NonNull
  public final FontTextView tvNoticeTime;

  @NonNull
  public final FontTextView tvNoticeTitle;

  private ItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoticeArraw,
      @NonNull FontTextView tvNoticeTime, @NonNull FontTextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNoticeArraw = ivNoticeArraw;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields correct layout params; attaching is left
    // to the addView step, which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_notice_arraw;
      ImageView ivNoticeArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArraw == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      FontTextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      FontTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      return new ItemNoticeBinding((ConstraintLayout) rootView, ivNoticeArraw, tvNoticeTime,
          tvNoticeTitle);
    }
    // Reached only by a break, so id is the one whose lookup returned null; for example, if
    // tv_notice_time is absent, the message ends with its resource name and tv_notice_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
