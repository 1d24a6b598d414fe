/*
 * Gives typed access to R.layout.fragment_alarm_list, which has an included nav bar and the
 * RecyclerView rv_alarm_list. inflate creates the layout and passes its root to bind. bind finds
 * both children in order, binds the nav bar through NavBarLayoutBinding, and throws a
 * NullPointerException that names the first ID it cannot find.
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

public final class FragmentAlarmListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * Only the view is held here; its adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvAlarmList;

  private FragmentAlarmListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvAlarmList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvAlarmList = rvAlarmList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root while still taking layout params
    // from parent, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Resolves the nav bar's own children, failing the same way if one is missing.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_alarm_list;
      RecyclerView rvAlarmList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAlarmListBinding((ConstraintLayout) rootView, binding_navBar, rvAlarmList);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
