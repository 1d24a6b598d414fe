/*
 * Maps the fragment_heart_rate_add layout to typed fields: a confirm Button, the root
 * ConstraintLayout under a second name, and a nested navbar binding. It also holds two
 * RelativeLayouts, a Material text input with its layout, and three FontTextViews. Callers inflate
 * the layout or pass an existing root to bind, which looks up each child in a fixed order and
 * builds the object only when all exist. clHomeMain is not searched for; bind takes it straight
 * from the root, so clHomeMain and getRoot return the same object.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentHeartRateAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clHomeMain;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final RelativeLayout reDatetime;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final TextInputEditText tietHeartRate;

  @NonNull
  public final TextInputLayout tilHeartRate;

  @NonNull
  public final FontTextView tvHeartRateDatetime;

  @NonNull
  public final FontTextView tvHeartRateTitle;

  @NonNull
  public final FontTextView tvHeartRateUnit;

  /**
   * Receives the root twice, as rootView and as clHomeMain, both produced by the same cast in
   * bind.
   */
  private FragmentHeartRateAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout clHomeMain,
      @NonNull NavBarLayoutBinding navBar, @NonNull RelativeLayout reDatetime,
      @NonNull RelativeLayout rlHeartRate, @NonNull TextInputEditText tietHeartRate,
      @NonNull TextInputLayout tilHeartRate, @NonNull FontTextView tvHeartRateDatetime,
      @NonNull FontTextView tvHeartRateTitle, @NonNull FontTextView tvHeartRateUnit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clHomeMain = clHomeMain;
    this.navBar = navBar;
    this.reDatetime = reDatetime;
    this.rlHeartRate = rlHeartRate;
    this.tietHeartRate = tietHeartRate;
    this.tilHeartRate = tilHeartRate;
    this.tvHeartRateDatetime = tvHeartRateDatetime;
    this.tvHeartRateTitle = tvHeartRateTitle;
    this.tvHeartRateUnit = tvHeartRateUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so this call returns the layout root itself; that root is what bind must
    // search from.
    View root = inflater.inflate(R.layout.fragment_heart_rate_add, parent, false);
    // addView runs only after inflation, and it requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first missing child ends the block and is the id reported. The order is btn_confirm,
    // nav_bar, re_datetime, rl_heart_rate, tiet_heart_rate, til_heart_rate, then the three text
    // views.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, so the root cannot be found
      // that way and is cast directly instead. id is not updated here. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any message is built.
      ConstraintLayout clHomeMain = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Wrapping happens only after nav_bar was found, so the nested binding never receives null.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.re_datetime;
      RelativeLayout reDatetime = ViewBindings.findChildViewById(rootView, id);
      if (reDatetime == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.tiet_heart_rate;
      // The editable field and its TextInputLayout wrapper below are looked up separately, and
      // both must exist for bind to succeed.
      TextInputEditText tietHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tietHeartRate == null) {
        break missingId;
      }

      id = R.id.til_heart_rate;
      TextInputLayout tilHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tilHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_datetime;
      FontTextView tvHeartRateDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateDatetime == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_title;
      FontTextView tvHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_unit;
      FontTextView tvHeartRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateUnit == null) {
        break missingId;
      }

      return new FragmentHeartRateAddBinding((ConstraintLayout) rootView, btnConfirm, clHomeMain,
          binding_navBar, reDatetime, rlHeartRate, tietHeartRate, tilHeartRate, tvHeartRateDatetime,
          tvHeartRateTitle, tvHeartRateUnit);
    }
    // Reached only through a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
