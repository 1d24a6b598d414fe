/*
 * Binds a layout whose LinearLayout root holds one RecyclerView. inflate builds the tree from the
 * layout resource and passes the root to bind. bind finds the RecyclerView by ID, or it throws a
 * NullPointerException naming that ID.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;

public final class ViewBellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBell;

  private ViewBellBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBell) {
    this.rootView = rootView;
    this.rvBell = rvBell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and the root is attached by hand, so the binding
    // always wraps the inflated layout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBellBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // With a single lookup, a failure always reports rv_bell.
      id = R.id.rv_bell;
      RecyclerView rvBell = ViewBindings.findChildViewById(rootView, id);
      if (rvBell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewBellBinding((LinearLayout) rootView, rvBell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
