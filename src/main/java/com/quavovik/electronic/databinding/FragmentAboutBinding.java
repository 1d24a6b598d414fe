/*
 * Gives typed access to the views of the fragment_about layout: an image, seven text views, five
 * plain views, and a top bar held as its own NavBarLayoutBinding. inflate creates the layout and
 * passes the root to bind. bind looks up fourteen ids in a fixed order, turning the last one into
 * the nested binding, and builds an instance only when every id is found. Fields are final and set
 * once in the private constructor.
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

/**
 * A view binding for the layout file R.layout.fragment_about
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so the layout root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final FontTextView tvAboutAppName;

  @NonNull
  public final FontTextView tvAboutAppVersion;

  @NonNull
  public final FontTextView tvAboutPolicy;

  @NonNull
  public final FontTextView tvAboutUserAgreement;

  @NonNull
  public final FontTextView tvCopyright;

  @NonNull
  public final FontTextView tvUpgradeBtn;

  @NonNull
  public final FontTextView tvUpgradeText;

  /**
   * vLine, vLine01, vLine02, vLine03 and view2 are held only as View. Their ids use the differing
   * forms v_line, v_line01, v_line_02 and v_line_03 exactly as written, and the layout must match
   * them.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine01;

  @NonNull
  public final View vLine02;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View view2;

  /**
   * Holds a nested binding rather than a raw view: bind finds view_topbar and passes it to
   * NavBarLayoutBinding.bind, so callers reach the top bar's own children through this field.
   */
  @NonNull
  public final NavBarLayoutBinding viewTopbar;

  /**
   * Called only from bind, after all fourteen lookups and the nested bind have completed.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAboutLogo,
      @NonNull FontTextView tvAboutAppName, @NonNull FontTextView tvAboutAppVersion,
      @NonNull FontTextView tvAboutPolicy, @NonNull FontTextView tvAboutUserAgreement,
      @NonNull FontTextView tvCopyright, @NonNull FontTextView tvUpgradeBtn,
      @NonNull FontTextView tvUpgradeText, @NonNull View vLine, @NonNull View vLine01,
      @NonNull View vLine02, @NonNull View vLine03, @NonNull View view2,
      @NonNull NavBarLayoutBinding viewTopbar) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.tvAboutAppName = tvAboutAppName;
    this.tvAboutAppVersion = tvAboutAppVersion;
    this.tvAboutPolicy = tvAboutPolicy;
    this.tvAboutUserAgreement = tvAboutUserAgreement;
    this.tvCopyright = tvCopyright;
    this.tvUpgradeBtn = tvUpgradeBtn;
    this.tvUpgradeText = tvUpgradeText;
    this.vLine = vLine;
    this.vLine01 = vLine01;
    this.vLine02 = vLine02;
    this.vLine03 = vLine03;
    this.view2 = view2;
    this.viewTopbar = viewTopbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in the order listed below. A missing id stops the search, so with both
   * tv_copyright and view2 absent, only tv_copyright is named.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed, which the code
      // after the block reports.
      id = R.id.iv_about_logo;
      ImageView ivAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_about_app_name;
      FontTextView tvAboutAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppName == null) {
        break missingId;
      }

      id = R.id.tv_about_app_version;
      FontTextView tvAboutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_policy;
      FontTextView tvAboutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPolicy == null) {
        break missingId;
      }

      id = R.id.tv_about_user_agreement;
      FontTextView tvAboutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      FontTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_btn;
      FontTextView tvUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_text;
      FontTextView tvUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line01;
      View vLine01 = ViewBindings.findChildViewById(rootView, id);
      if (vLine01 == null) {
        break missingId;
      }

      id = R.id.v_line_02;
      View vLine02 = ViewBindings.findChildViewById(rootView, id);
      if (vLine02 == null) {
        break missingId;
      }

      id = R.id.v_line_03;
      View vLine03 = ViewBindings.findChildViewById(rootView, id);
      if (vLine03 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Looked up as a plain View, because it is handed to the nested binding rather than stored
      // directly.
      id = R.id.view_topbar;
      View viewTopbar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopbar == null) {
        break missingId;
      }
      // Runs only after view_topbar was found. Any exception thrown by this call leaves bind
      // directly, without passing through the missing-id report below.
      NavBarLayoutBinding binding_viewTopbar = NavBarLayoutBinding.bind(viewTopbar);

      // The root cast is the last step that can fail; every child view and the nested binding are
      // already in hand.
      return new FragmentAboutBinding((ConstraintLayout) rootView, ivAboutLogo, tvAboutAppName,
          tvAboutAppVersion, tvAboutPolicy, tvAboutUserAgreement, tvCopyright, tvUpgradeBtn,
          tvUpgradeText, vLine, vLine01, vLine02, vLine03, view2, binding_viewTopbar);
    }
    // getResourceName turns the id into package:type/entry form, for example
    // com.quavovik.electronic:id/view_topbar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
