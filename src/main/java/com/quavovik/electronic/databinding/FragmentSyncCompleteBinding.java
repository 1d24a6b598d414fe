/*
 * Binds the sync-complete screen, giving typed access to its watch image, its nested navigation
 * bar and three text views. The inflate overloads load the layout and pass its root to bind. Bind
 * checks each required child in a fixed order and either builds the binding or throws with the
 * resource name of the first one absent.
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

public final class FragmentSyncCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatch;

  /**
   * Holds a binding for the included navigation layout, which exposes that layout's own children.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvComplete;

  @NonNull
  public final FontTextView tvSyncTips;

  @NonNull
  public final FontTextView tvSyncTitle;

  private FragmentSyncCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatch, @NonNull NavBarLayoutBinding navBar,
      @NonNull FontTextView tvComplete, @NonNull FontTextView tvSyncTips,
      @NonNull FontTextView tvSyncTitle) {
    this.rootView = rootView;
    this.ivWatch = ivWatch;
    this.navBar = navBar;
    this.tvComplete = tvComplete;
    this.tvSyncTips = tvSyncTips;
    this.tvSyncTitle = tvSyncTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here keeps the returned view as the layout's root for bind, while the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sync_complete, parent, false);
    // Attaching needs a non-null parent; the root is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncCompleteBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // The view with the nav_bar ID is the root of the included layout, so it is bound with that
      // layout's binding class.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_complete;
      FontTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_sync_tips;
      FontTextView tvSyncTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTips == null) {
        break missingId;
      }

      id = R.id.tv_sync_title;
      FontTextView tvSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentSyncCompleteBinding((ConstraintLayout) rootView, ivWatch, binding_navBar,
          tvComplete, tvSyncTips, tvSyncTitle);
    }
    // Id still names the failed lookup. For example, if iv_watch is present and nav_bar is
    // missing, the message ends with a name of the form package:id/nav_bar, and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
