/*
 * Gives typed access to the search field, the clear icon and the cancel text of the
 * item_contact_search layout, whose root is a ConstraintLayout. Both inflate methods inflate the
 * layout without letting the inflater attach it and then go through bind, which is also usable on
 * a view inflated elsewhere. bind fills the private constructor's arguments one lookup at a time
 * and fails on the first missing child.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemContactSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContactSearch;

  @NonNull
  public final ImageView ivClearContactSearch;

  @NonNull
  public final FontTextView tvContactCancelSearch;

  private ItemContactSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContactSearch, @NonNull ImageView ivClearContactSearch,
      @NonNull FontTextView tvContactCancelSearch) {
    this.rootView = rootView;
    this.etContactSearch = etContactSearch;
    this.ivClearContactSearch = ivClearContactSearch;
    this.tvContactCancelSearch = tvContactCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets it provide layout params; adding to it happens on the next
    // lines, and only when attachToParent is true, in which case a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_contact_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the last id tried, so the error message names the first child
    // absent in the order et_contact_search, iv_clear_contact_search, tv_contact_cancel_search.
    missingId: {
      id = R.id.et_contact_search;
      EditText etContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (etContactSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_contact_search;
      ImageView ivClearContactSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearContactSearch == null) {
        break missingId;
      }

      id = R.id.tv_contact_cancel_search;
      FontTextView tvContactCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCancelSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // all three children were found.
      return new ItemContactSearchBinding((ConstraintLayout) rootView, etContactSearch,
          ivClearContactSearch, tvContactCancelSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
