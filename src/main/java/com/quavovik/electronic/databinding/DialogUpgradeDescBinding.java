/*
 * Gives typed access to the views of the dialog_upgrade_desc layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up eight child views by id in a fixed order and builds an instance only when
 * all of them are present. Every field is final and set once in the private constructor, so a
 * binding never changes after it is built.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

/**
 * A view binding for the layout file R.layout.dialog_upgrade_desc
 */
public final class DialogUpgradeDescBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgradeDescMain;

  @NonNull
  public final FontTextView tvUpgradeDescContent;

  @NonNull
  public final FontTextView tvUpgradeDescLeft;

  @NonNull
  public final FontTextView tvUpgradeDescRight;

  @NonNull
  public final FontTextView tvUpgradeDescTitle;

  @NonNull
  public final FontTextView tvUpgradeDescVersion;

  @NonNull
  public final View viewUpgradeDescLine;

  @NonNull
  public final View viewUpgradeDescLine1;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can
   * hold null.
   */
  private DialogUpgradeDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradeDescMain, @NonNull FontTextView tvUpgradeDescContent,
      @NonNull FontTextView tvUpgradeDescLeft, @NonNull FontTextView tvUpgradeDescRight,
      @NonNull FontTextView tvUpgradeDescTitle, @NonNull FontTextView tvUpgradeDescVersion,
      @NonNull View viewUpgradeDescLine, @NonNull View viewUpgradeDescLine1) {
    this.rootView = rootView;
    this.clUpgradeDescMain = clUpgradeDescMain;
    this.tvUpgradeDescContent = tvUpgradeDescContent;
    this.tvUpgradeDescLeft = tvUpgradeDescLeft;
    this.tvUpgradeDescRight = tvUpgradeDescRight;
    this.tvUpgradeDescTitle = tvUpgradeDescTitle;
    this.tvUpgradeDescVersion = tvUpgradeDescVersion;
    this.viewUpgradeDescLine = viewUpgradeDescLine;
    this.viewUpgradeDescLine1 = viewUpgradeDescLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static DialogUpgradeDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // parent; parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_upgrade_desc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in this order: main container, content, left, right, title, version, line,
   * line_1. Only the first missing one is reported, and the ones after it are not checked.
   */
  @NonNull
  public static DialogUpgradeDescBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.cl_upgrade_desc_main;
      ConstraintLayout clUpgradeDescMain = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeDescMain == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc_content;
      FontTextView tvUpgradeDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc_left;
      FontTextView tvUpgradeDescLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescLeft == null) {
        break missingId;
      }

      // This lookup uses the id tv_upgrade_Desc_right exactly as written; the layout's resource
      // name must match it character for character.
      id = R.id.tv_upgrade_Desc_right;
      FontTextView tvUpgradeDescRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescRight == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc_title;
      FontTextView tvUpgradeDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc_version;
      FontTextView tvUpgradeDescVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDescVersion == null) {
        break missingId;
      }

      id = R.id.view_upgrade_desc_line;
      View viewUpgradeDescLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeDescLine == null) {
        break missingId;
      }

      id = R.id.view_upgrade_desc_line_1;
      View viewUpgradeDescLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeDescLine1 == null) {
        break missingId;
      }

      return new DialogUpgradeDescBinding((ConstraintLayout) rootView, clUpgradeDescMain,
          tvUpgradeDescContent, tvUpgradeDescLeft, tvUpgradeDescRight, tvUpgradeDescTitle,
          tvUpgradeDescVersion, viewUpgradeDescLine, viewUpgradeDescLine1);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing title
    // gives com.quavovik.electronic:id/tv_upgrade_desc_title in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
