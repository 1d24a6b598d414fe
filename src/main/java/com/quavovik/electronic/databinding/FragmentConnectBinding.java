/*
 * Binds the connection screen layout, R.layout.fragment_connect, to seven typed references: two
 * images, the nested nav bar binding, three text views and a plain background view. inflate builds
 * the tree and hands its root to bind. bind looks each view up in a fixed order and builds the
 * object only if every one is found; otherwise it throws, naming the first missing id.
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

public final class FragmentConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConnectImg;

  @NonNull
  public final ImageView ivScaningAnim;

  /**
   * Nested binding over the included nav bar, built from the view found under R.id.nav_bar.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvConnectDesc;

  @NonNull
  public final FontTextView tvConnectDeviceMsg;

  @NonNull
  public final FontTextView tvConnectStatus;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewConnectBg;

  private FragmentConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConnectImg, @NonNull ImageView ivScaningAnim,
      @NonNull NavBarLayoutBinding navBar, @NonNull FontTextView tvConnectDesc,
      @NonNull FontTextView tvConnectDeviceMsg, @NonNull FontTextView tvConnectStatus,
      @NonNull View viewConnectBg) {
    this.rootView = rootView;
    this.ivConnectImg = ivConnectImg;
    this.ivScaningAnim = ivScaningAnim;
    this.navBar = navBar;
    this.tvConnectDesc = tvConnectDesc;
    this.tvConnectDeviceMsg = tvConnectDeviceMsg;
    this.tvConnectStatus = tvConnectStatus;
    this.viewConnectBg = viewConnectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach, so the
    // returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_connect, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside skips the constructor call and leaves the block with id holding the
    // id whose lookup returned null.
    missingId: {
      id = R.id.iv_connect_img;
      ImageView ivConnectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectImg == null) {
        break missingId;
      }

      id = R.id.iv_scaning_anim;
      ImageView ivScaningAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivScaningAnim == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Built only after nav_bar is found. The field stores this nested binding, not the raw view.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_connect_desc;
      FontTextView tvConnectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDesc == null) {
        break missingId;
      }

      id = R.id.tv_connect_device_msg;
      FontTextView tvConnectDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDeviceMsg == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      FontTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.view_connect_bg;
      View viewConnectBg = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentConnectBinding((ConstraintLayout) rootView, ivConnectImg, ivScaningAnim,
          binding_navBar, tvConnectDesc, tvConnectDeviceMsg, tvConnectStatus, viewConnectBg);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the missing view. For example, a missing tv_connect_status is reported after the first five
    // lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
