/*
 * Binds fragment_language: a ConstraintLayout root with an included navigation bar and a
 * RecyclerView for the language list. The inflate overloads inflate the layout and call bind. bind
 * finds each required child by id, wraps the included bar in its own NavBarLayoutBinding, and
 * throws with the resource name of the first missing id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  @NonNull
  public final RecyclerView rvLanguageList;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull RecyclerView rvLanguageList) {
    this.rootView = rootView;
    this.layoutNavbar = layoutNavbar;
    this.rvLanguageList = rvLanguageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the inflated root, not the parent, is what reaches
    // bind; attaching, if asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The nav bar is an included layout, so only its root is looked up here. Its inner views are
      // reached through NavBarLayoutBinding.bind rather than through fields of this class.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.rv_language_list;
      RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. layoutNavbar holds the nested binding, not the
      // raw included view.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, binding_layoutNavbar,
          rvLanguageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
