/*
 * Binds the item_health_card layout: two nested ConstraintLayouts, an image view and a plain View
 * under a ConstraintLayout root. inflate produces the view tree and delegates to bind. bind
 * resolves the four children in order, throws naming the first missing id, and otherwise builds a
 * binding with every field non-null.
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

public final class ItemHealthCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataCard;

  @NonNull
  public final ConstraintLayout clDataMark;

  @NonNull
  public final ImageView ivDataIcon;

  /**
   * Typed as plain View, so the view with id v_line may be of any View subclass without breaking
   * bind.
   */
  @NonNull
  public final View vLine;

  private ItemHealthCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataCard, @NonNull ConstraintLayout clDataMark,
      @NonNull ImageView ivDataIcon, @NonNull View vLine) {
    this.rootView = rootView;
    this.clDataCard = clDataCard;
    this.clDataMark = clDataMark;
    this.ivDataIcon = ivDataIcon;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given params from a container. The caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach false, lets the inflater create fitting layout params for
    // the root. The addView branch then uses that same parent, so attachToParent true requires it
    // to be non-null.
    View root = inflater.inflate(R.layout.item_health_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ConstraintLayout children are looked up before the image and the line. If
      // cl_data_mark is missing, id stays on R.id.cl_data_mark and the later lookups are skipped.
      id = R.id.cl_data_card;
      ConstraintLayout clDataCard = ViewBindings.findChildViewById(rootView, id);
      if (clDataCard == null) {
        break missingId;
      }

      id = R.id.cl_data_mark;
      ConstraintLayout clDataMark = ViewBindings.findChildViewById(rootView, id);
      if (clDataMark == null) {
        break missingId;
      }

      id = R.id.iv_data_icon;
      ImageView ivDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDataIcon == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // At this point all four children exist. The outer root must itself be a ConstraintLayout
      // for the cast to succeed.
      return new ItemHealthCardBinding((ConstraintLayout) rootView, clDataCard, clDataMark,
          ivDataIcon, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
