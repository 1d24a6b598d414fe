/*
 * Holds typed references to the views of layout_sport_controll. That layout is inflated straight
 * into a parent supplied by the caller, so the parent itself serves as the root of the binding.
 * bind searches that root for thirteen required children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. rootView is typed as a plain View and
 * is never cast, so any container can act as the root.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;
import com.quavovik.electronic.widget.PressProgressView;

import java.util.Objects;

public final class LayoutSportControllBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind receives the parent passed to inflate, which can be any
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clPause;

  @NonNull
  public final ConstraintLayout clSliderLock;

  /**
   * ivEnd is a PressProgressView, not an ImageView, even though its neighbours with the iv prefix
   * are images.
   */
  @NonNull
  public final PressProgressView ivEnd;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPauseIcon;

  @NonNull
  public final RelativeLayout rlContinue;

  /**
   * rlEnd is a ConstraintLayout, despite sharing the rl prefix with rlContinue, which is a
   * RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout rlEnd;

  @NonNull
  public final FontTextView tvContinue;

  @NonNull
  public final FontTextView tvEnd;

  @NonNull
  public final FontTextView tvStopTip;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLock;

  private LayoutSportControllBinding(@NonNull View rootView, @NonNull ConstraintLayout clPause,
      @NonNull ConstraintLayout clSliderLock, @NonNull PressProgressView ivEnd,
      @NonNull ImageView ivLock, @NonNull ImageView ivMap, @NonNull ImageView ivPauseIcon,
      @NonNull RelativeLayout rlContinue, @NonNull ConstraintLayout rlEnd,
      @NonNull FontTextView tvContinue, @NonNull FontTextView tvEnd, @NonNull FontTextView tvStopTip,
      @NonNull View viewCenter, @NonNull View viewLock) {
    this.rootView = rootView;
    this.clPause = clPause;
    this.clSliderLock = clSliderLock;
    this.ivEnd = ivEnd;
    this.ivLock = ivLock;
    this.ivMap = ivMap;
    this.ivPauseIcon = ivPauseIcon;
    this.rlContinue = rlContinue;
    this.rlEnd = rlEnd;
    this.tvContinue = tvContinue;
    this.tvEnd = tvEnd;
    this.tvStopTip = tvStopTip;
    this.viewCenter = viewCenter;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportControllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it during inflation; a null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so its children end up inside parent
    // and the return value is not needed.
    inflater.inflate(R.layout.layout_sport_controll, parent);
    // Binds against the parent rather than the inflated view, since the inflated children now live
    // inside the parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutSportControllBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.cl_pause;
      ConstraintLayout clPause = ViewBindings.findChildViewById(rootView, id);
      if (clPause == null) {
        break missingId;
      }

      id = R.id.cl_slider_lock;
      ConstraintLayout clSliderLock = ViewBindings.findChildViewById(rootView, id);
      if (clSliderLock == null) {
        break missingId;
      }

      id = R.id.iv_end;
      PressProgressView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_pause_icon;
      ImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseIcon == null) {
        break missingId;
      }

      id = R.id.rl_continue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      id = R.id.rl_end;
      ConstraintLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      FontTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_end;
      FontTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_stop_tip;
      FontTextView tvStopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTip == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_lock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so bind accepts any View as the root.
      return new LayoutSportControllBinding(rootView, clPause, clSliderLock, ivEnd, ivLock, ivMap,
          ivPauseIcon, rlContinue, rlEnd, tvContinue, tvEnd, tvStopTip, viewCenter, viewLock);
    }
    // Reached only through a break. The resource name of id goes into the message; for example, if
    // only view_lock is absent, its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
