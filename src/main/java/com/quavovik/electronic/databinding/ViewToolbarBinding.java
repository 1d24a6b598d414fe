/*
 * Gives typed access to the view_toolbar layout's container and two text views, so callers need no
 * lookups by ID. Both inflate overloads end in bind, which finds each required child under the
 * root and builds the instance only if all are present. getRoot returns the Toolbar that the
 * layout inflates to.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout clToolbarContainer;

  @NonNull
  public final FontTextView tvToolbarAddDevice;

  @NonNull
  public final FontTextView tvToolbarTitle;

  private ViewToolbarBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout clToolbarContainer, @NonNull FontTextView tvToolbarAddDevice,
      @NonNull FontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.clToolbarContainer = clToolbarContainer;
    this.tvToolbarAddDevice = tvToolbarAddDevice;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the return value the root
    // itself. Passing attachToParent as true requires a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves the labelled block for one shared error path. id always holds the
    // last ID tried, so the exception names the exact view that is absent. For example, if only
    // tv_toolbar_title is missing, the block exits with id set to R.id.tv_toolbar_title.
    missingId: {
      id = R.id.cl_toolbar_container;
      ConstraintLayout clToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_add_device;
      FontTextView tvToolbarAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      FontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar only after all three children are found, so a root of another
      // type fails here with ClassCastException rather than with the missing-view error.
      return new ViewToolbarBinding((Toolbar) rootView, clToolbarContainer, tvToolbarAddDevice,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
