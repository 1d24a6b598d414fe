/*
 * Gives direct, typed access to the logo image and the tip text of the
 * item_contact_chose_empty_view layout, whose root is a ConstraintLayout. Callers either inflate
 * the layout with one of the two inflate methods, both of which end in bind, or pass an already
 * inflated view straight to bind. bind finds each child by id and only then calls the private
 * constructor, so each child field of an instance holds a view that was actually found.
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

public final class ItemContactChoseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactChoseEmptyLogo;

  @NonNull
  public final FontTextView tvNotContactTip;

  private ItemContactChoseEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactChoseEmptyLogo, @NonNull FontTextView tvNotContactTip) {
    this.rootView = rootView;
    this.ivContactChoseEmptyLogo = ivContactChoseEmptyLogo;
    this.tvNotContactTip = tvNotContactTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactChoseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent but never told to attach, so the parent can still supply
   * layout params for the root while attaching stays a separate addView step; when attachToParent
   * is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ItemContactChoseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_chose_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactChoseEmptyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out of this block with id still holding the id that failed, so the
    // exception names the first absent view in lookup order; a layout lacking both children
    // reports iv_contact_chose_empty_logo, because the tip is never looked up.
    missingId: {
      id = R.id.iv_contact_chose_empty_logo;
      ImageView ivContactChoseEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactChoseEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_not_contact_tip;
      FontTextView tvNotContactTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotContactTip == null) {
        break missingId;
      }

      return new ItemContactChoseEmptyViewBinding((ConstraintLayout) rootView,
          ivContactChoseEmptyLogo, tvNotContactTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
