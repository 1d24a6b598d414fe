/*
 * Binds the contact menu layout: a LinearLayout root with two FontTextView entries, one for add
 * and one for delete. inflate builds the tree from the layout resource and passes the root to
 * bind. bind finds the add entry first and then the delete entry. If either is absent, it throws a
 * NullPointerException naming that ID, so a returned binding always has both fields set.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class MenuContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvContactMenuAdd;

  @NonNull
  public final FontTextView tvContactMenuDelete;

  private MenuContactBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView tvContactMenuAdd, @NonNull FontTextView tvContactMenuDelete) {
    this.rootView = rootView;
    this.tvContactMenuAdd = tvContactMenuAdd;
    this.tvContactMenuDelete = tvContactMenuDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attaching
    // by hand keeps the returned root as the inflated view. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.menu_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuContactBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // Setting id before each search lets the single throw at the end report whichever lookup
      // failed.
      id = R.id.tv_contact_menu_add;
      FontTextView tvContactMenuAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMenuAdd == null) {
        break missingId;
      }

      id = R.id.tv_contact_menu_delete;
      FontTextView tvContactMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMenuDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new MenuContactBinding((LinearLayout) rootView, tvContactMenuAdd, tvContactMenuDelete);
    }
    // Only a break reaches this line, so id here is tv_contact_menu_add or tv_contact_menu_delete,
    // whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
