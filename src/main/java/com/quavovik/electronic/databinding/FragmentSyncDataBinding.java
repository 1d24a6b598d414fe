/*
 * Binds the data-sync screen, giving typed access to a circular progress bar, a watch image, the
 * nested navigation bar and three text views. The inflate overloads load the layout and hand its
 * root to bind. Bind resolves every required child in declaration order and returns a binding only
 * when all of them exist. Otherwise it throws and names the first missing ID, so a layout edit
 * that drops a view fails when the screen is bound.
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

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class FragmentSyncDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar cpbProgress;

  @NonNull
  public final ImageView ivWatch;

  /**
   * Holds the included navigation layout's binding, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvComplete;

  @NonNull
  public final FontTextView tvSyncTips;

  @NonNull
  public final FontTextView tvSyncTitle;

  private FragmentSyncDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar cpbProgress, @NonNull ImageView ivWatch,
      @NonNull NavBarLayoutBinding navBar, @NonNull FontTextView tvComplete,
      @NonNull FontTextView tvSyncTips, @NonNull FontTextView tvSyncTitle) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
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
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root stays detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_sync_data, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cpb_progress;
      CircularProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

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
      // The included layout's root carries the nav_bar ID, so that root is bound with the
      // navigation layout's binding class.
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

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws a
      // ClassCastException.
      return new FragmentSyncDataBinding((ConstraintLayout) rootView, cpbProgress, ivWatch,
          binding_navBar, tvComplete, tvSyncTips, tvSyncTitle);
    }
    // Id holds the first failed lookup. For example, if cpb_progress is absent, the message ends
    // with a name of the form package:id/cpb_progress, and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
