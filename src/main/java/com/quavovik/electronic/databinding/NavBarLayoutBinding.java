/*
 * Binds the navigation-bar layout, whose root is a Toolbar. inflate builds the tree from the
 * layout resource and passes it to bind. bind finds six child views by ID in declaration order and
 * takes the Toolbar itself from the root. The first child lookup that returns null stops binding
 * with a NullPointerException naming that ID. Two fields, rootView and navToolbar, end up
 * referring to the same Toolbar object.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class NavBarLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clNavBarContainer;

  @NonNull
  public final ImageView ivCommonQuestion;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * This is the root Toolbar itself, not a child, so it holds the same object that getRoot
   * returns.
   */
  @NonNull
  public final Toolbar navToolbar;

  @NonNull
  public final FontTextView textCommonContent;

  @NonNull
  public final FontTextView tvCommonTitle;

  private NavBarLayoutBinding(@NonNull Toolbar rootView, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clNavBarContainer, @NonNull ImageView ivCommonQuestion,
      @NonNull ImageView ivQrcode, @NonNull Toolbar navToolbar,
      @NonNull FontTextView textCommonContent, @NonNull FontTextView tvCommonTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clNavBarContainer = clNavBarContainer;
    this.ivCommonQuestion = ivCommonQuestion;
    this.ivQrcode = ivQrcode;
    this.navToolbar = navToolbar;
    this.textCommonContent = textCommonContent;
    this.tvCommonTitle = tvCommonTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching manually makes root the inflated
    // Toolbar rather than the parent, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // id is reassigned before each child search so the throw reports the view that broke the
      // chain.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_nav_bar_container;
      ConstraintLayout clNavBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNavBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_common_question;
      ImageView ivCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonQuestion == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // There is no lookup here because the toolbar is the root. id keeps the previous value,
      // iv_qrcode, and this step cannot fail a null check. It throws ClassCastException if the
      // root is not a Toolbar.
      Toolbar navToolbar = (Toolbar) rootView;

      id = R.id.text_common_content;
      FontTextView textCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (textCommonContent == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      FontTextView tvCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      // This is reached only after all six child lookups succeed. The root is passed both as
      // rootView and, through navToolbar, as a field.
      return new NavBarLayoutBinding((Toolbar) rootView, btnBack, clNavBarContainer,
          ivCommonQuestion, ivQrcode, navToolbar, textCommonContent, tvCommonTitle);
    }
    // id is one of the six child IDs, never the toolbar's own, because the root is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
