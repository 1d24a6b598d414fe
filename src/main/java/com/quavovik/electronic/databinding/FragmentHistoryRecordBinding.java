/*
 * Turns the fragment_history_record layout into views and keeps typed references to its device
 * container, product image, scroll view, four text views, nav bar binding and root. The inflate
 * overloads hand the inflated root to bind, which searches the root's descendants by id in field
 * order. Any absent view ends the search with a NullPointerException naming that id; otherwise the
 * holder is built. clHomeMain and the private rootView hold the same ConstraintLayout.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

/**
 * 历史记录
 */
public final class FragmentHistoryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHistoryDeviceContainer;

  @NonNull
  public final ConstraintLayout clHomeMain;

  @NonNull
  public final ImageView ivHistoryDeviceProduct;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final ScrollView rvHistoryMain;

  @NonNull
  public final FontTextView tvHistoryDeviceBack;

  @NonNull
  public final FontTextView tvHistoryDeviceDelete;

  @NonNull
  public final FontTextView tvHistoryDeviceReconnect;

  @NonNull
  public final FontTextView tvUnbindTitle;

  /**
   * Private; instances are made only by bind, which passes the root twice, once as rootView and
   * once as clHomeMain.
   */
  private FragmentHistoryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHistoryDeviceContainer, @NonNull ConstraintLayout clHomeMain,
      @NonNull ImageView ivHistoryDeviceProduct, @NonNull NavBarLayoutBinding navBar,
      @NonNull ScrollView rvHistoryMain, @NonNull FontTextView tvHistoryDeviceBack,
      @NonNull FontTextView tvHistoryDeviceDelete, @NonNull FontTextView tvHistoryDeviceReconnect,
      @NonNull FontTextView tvUnbindTitle) {
    this.rootView = rootView;
    this.clHistoryDeviceContainer = clHistoryDeviceContainer;
    this.clHomeMain = clHomeMain;
    this.ivHistoryDeviceProduct = ivHistoryDeviceProduct;
    this.navBar = navBar;
    this.rvHistoryMain = rvHistoryMain;
    this.tvHistoryDeviceBack = tvHistoryDeviceBack;
    this.tvHistoryDeviceDelete = tvHistoryDeviceDelete;
    this.tvHistoryDeviceReconnect = tvHistoryDeviceReconnect;
    this.tvUnbindTitle = tvUnbindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below runs only on request. The one-argument overload
    // passes a null parent and false.
    View root = inflater.inflate(R.layout.fragment_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each failed lookup breaks here with id already set to the id it tried, and
    // success returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.cl_history_device_container;
      ConstraintLayout clHistoryDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryDeviceContainer == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup because findChildViewById searches only the
      // views below rootView. A root that is not a ConstraintLayout throws ClassCastException
      // here, before any later lookup.
      ConstraintLayout clHomeMain = (ConstraintLayout) rootView;

      id = R.id.iv_history_device_product;
      ImageView ivHistoryDeviceProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDeviceProduct == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_history_main;
      ScrollView rvHistoryMain = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryMain == null) {
        break missingId;
      }

      id = R.id.tv_history_device_back;
      FontTextView tvHistoryDeviceBack = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDeviceBack == null) {
        break missingId;
      }

      id = R.id.tv_history_device_delete;
      FontTextView tvHistoryDeviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDeviceDelete == null) {
        break missingId;
      }

      id = R.id.tv_history_device_reconnect;
      FontTextView tvHistoryDeviceReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDeviceReconnect == null) {
        break missingId;
      }

      id = R.id.tv_unbind_title;
      FontTextView tvUnbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindTitle == null) {
        break missingId;
      }

      // Ten references go in; rootView is cast again here for the private root field.
      return new FragmentHistoryRecordBinding((ConstraintLayout) rootView,
          clHistoryDeviceContainer, clHomeMain, ivHistoryDeviceProduct, binding_navBar,
          rvHistoryMain, tvHistoryDeviceBack, tvHistoryDeviceDelete, tvHistoryDeviceReconnect,
          tvUnbindTitle);
    }
    // Eight ids can reach this point. For example, if only tv_unbind_title is absent, every
    // earlier lookup succeeds and the message names tv_unbind_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
