/*
 * Turns the fragment_heart_rate_desc layout into views and holds direct references to its nav bar
 * and two text views. Both inflate overloads end in bind, which looks each child up under the root
 * and builds the holder only when all of them are present. getRoot returns the ConstraintLayout
 * root.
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
 * 心率描述
 */
public final class FragmentHeartRateDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvContentBody;

  @NonNull
  public final FontTextView tvContentTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentHeartRateDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull FontTextView tvContentBody,
      @NonNull FontTextView tvContentTitle) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tvContentBody = tvContentBody;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_heart_rate_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDescBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the absent view.
    // When several views are absent, the first one in this order is the one reported.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_content_body;
      FontTextView tvContentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvContentBody == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      FontTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      return new FragmentHeartRateDescBinding((ConstraintLayout) rootView, binding_navBar,
          tvContentBody, tvContentTitle);
    }
    // Throws instead of returning a partial binding. getResourceName gives the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
