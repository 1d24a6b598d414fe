/*
 * Gives typed access to the add-contact button, the logo image and the two tip texts of the
 * item_contact_empty_view layout, whose root is a ConstraintLayout. Either inflate method builds
 * the view tree and hands it to bind, or a caller passes an existing view to bind. bind checks the
 * four children in a fixed order and constructs the binding only when all are present; the first
 * absent one ends the search with a NullPointerException that names it.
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
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemContactEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnAddContact;

  @NonNull
  public final ImageView ivContactEmptyLogo;

  @NonNull
  public final FontTextView tvAddContactTip;

  @NonNull
  public final FontTextView tvNotContactTip;

  private ItemContactEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnAddContact, @NonNull ImageView ivContactEmptyLogo,
      @NonNull FontTextView tvAddContactTip, @NonNull FontTextView tvNotContactTip) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.ivContactEmptyLogo = ivContactEmptyLogo;
    this.tvAddContactTip = tvAddContactTip;
    this.tvNotContactTip = tvNotContactTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added with addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first failure, and later ids are never tried; if both tip texts are
    // absent, the walk ends at tv_add_contact_tip and that is the name reported.
    missingId: {
      id = R.id.btn_add_contact;
      FontAppCompatButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.iv_contact_empty_logo;
      ImageView ivContactEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_add_contact_tip;
      FontTextView tvAddContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactTip == null) {
        break missingId;
      }

      id = R.id.tv_not_contact_tip;
      FontTextView tvNotContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotContactTip == null) {
        break missingId;
      }

      return new ItemContactEmptyViewBinding((ConstraintLayout) rootView, btnAddContact,
          ivContactEmptyLogo, tvAddContactTip, tvNotContactTip);
    }
    // getResourceName throws Resources.NotFoundException instead of returning a name if the id is
    // not known to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
