/*
 * Binds the fragment_upgrade layout's views to typed fields: a container, a nested navigation bar
 * binding, six text views and two plain dividers. The inflate overloads create the view tree and
 * pass its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up each required id in field order. It either returns a fully populated instance or throws
 * a NullPointerException naming the first id it could not find. The instance holds only final
 * references.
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

public final class FragmentUpgradeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot(). It is the view given to bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUpgradeContainer;

  /**
   * A child binding for the included navigation bar rather than a view, so the bar's children are
   * reached through its fields.
   */
  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvUpgradeBtn;

  @NonNull
  public final FontTextView tvUpgradeCurAddress;

  @NonNull
  public final FontTextView tvUpgradeCurVersion;

  @NonNull
  public final FontTextView tvUpgradeDevAddress;

  @NonNull
  public final FontTextView tvUpgradeDevVersion;

  @NonNull
  public final FontTextView tvUpgradeFirmwareUpgrade;

  /**
   * Both dividers are typed as plain View, so bind only requires that views with these ids exist,
   * not any particular widget class.
   */
  @NonNull
  public final View viewUpgradeDivider;

  @NonNull
  public final View viewUpgradeDivider02;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private FragmentUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpgradeContainer, @NonNull NavBarLayoutBinding navBar,
      @NonNull FontTextView tvUpgradeBtn, @NonNull FontTextView tvUpgradeCurAddress,
      @NonNull FontTextView tvUpgradeCurVersion, @NonNull FontTextView tvUpgradeDevAddress,
      @NonNull FontTextView tvUpgradeDevVersion, @NonNull FontTextView tvUpgradeFirmwareUpgrade,
      @NonNull View viewUpgradeDivider, @NonNull View viewUpgradeDivider02) {
    this.rootView = rootView;
    this.clUpgradeContainer = clUpgradeContainer;
    this.navBar = navBar;
    this.tvUpgradeBtn = tvUpgradeBtn;
    this.tvUpgradeCurAddress = tvUpgradeCurAddress;
    this.tvUpgradeCurVersion = tvUpgradeCurVersion;
    this.tvUpgradeDevAddress = tvUpgradeDevAddress;
    this.tvUpgradeDevVersion = tvUpgradeDevVersion;
    this.tvUpgradeFirmwareUpgrade = tvUpgradeFirmwareUpgrade;
    this.viewUpgradeDivider = viewUpgradeDivider;
    this.viewUpgradeDivider02 = viewUpgradeDivider02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, not by the inflater. parent is still passed so
   * the root's layout params fit that container, and attachToParent true with a null parent throws
   * at addView.
   */
  @NonNull
  public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup breaks out of the labelled block while id still holds that view's id.
   * For example, a layout lacking view_upgrade_divider02 passes nine lookups and then reports that
   * id.
   */
  @NonNull
  public static FragmentUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_upgrade_container;
      ConstraintLayout clUpgradeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Only a null navBar is handled here, and whatever NavBarLayoutBinding.bind throws
      // propagates out unchanged.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_upgrade_btn;
      FontTextView tvUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cur_address;
      FontTextView tvUpgradeCurAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCurAddress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cur_version;
      FontTextView tvUpgradeCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_dev_address;
      FontTextView tvUpgradeDevAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDevAddress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_dev_version;
      FontTextView tvUpgradeDevVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDevVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_firmware_upgrade;
      FontTextView tvUpgradeFirmwareUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeFirmwareUpgrade == null) {
        break missingId;
      }

      id = R.id.view_upgrade_divider;
      View viewUpgradeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeDivider == null) {
        break missingId;
      }

      id = R.id.view_upgrade_divider02;
      View viewUpgradeDivider02 = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeDivider02 == null) {
        break missingId;
      }

      return new FragmentUpgradeBinding((ConstraintLayout) rootView, clUpgradeContainer,
          binding_navBar, tvUpgradeBtn, tvUpgradeCurAddress, tvUpgradeCurVersion,
          tvUpgradeDevAddress, tvUpgradeDevVersion, tvUpgradeFirmwareUpgrade, viewUpgradeDivider,
          viewUpgradeDivider02);
    }
    // Reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
