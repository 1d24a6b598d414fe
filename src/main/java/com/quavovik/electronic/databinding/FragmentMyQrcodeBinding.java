/*
 * Binds the fragment_my_qrcode layout, whose only required child is layout_navbar, to a typed
 * field. Either inflate overload passes the inflated root to bind. bind wraps that child in a
 * NavBarLayoutBinding and casts the root to ConstraintLayout, or throws naming layout_navbar if
 * the child is absent.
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

public final class FragmentMyQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  private FragmentMyQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.fragment_my_qrcode, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQrcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMyQrcodeBinding((ConstraintLayout) rootView, binding_layoutNavbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names layout_navbar, because it is the only ID checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
