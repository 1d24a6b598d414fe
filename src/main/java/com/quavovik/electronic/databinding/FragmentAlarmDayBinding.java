/*
 * Gives typed access to the two children of R.layout.fragment_alarm_day: an included nav bar and
 * the RecyclerView rv_alarm_week. inflate builds the layout and calls bind. bind finds both
 * children by ID, binds the nav bar through NavBarLayoutBinding, and throws a NullPointerException
 * naming whichever ID is missing first.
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

public final class FragmentAlarmDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBarLayoutBinding navBar;

  /**
   * The adapter and layout manager are not set here; the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvAlarmWeek;

  private FragmentAlarmDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavBarLayoutBinding navBar, @NonNull RecyclerView rvAlarmWeek) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.rvAlarmWeek = rvAlarmWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned to bind; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.fragment_alarm_day, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmDayBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, breaking out of this block leaves the ID of the
    // missing view in id.
    missingId: {
      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.rv_alarm_week;
      RecyclerView rvAlarmWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmWeek == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must have that type.
      return new FragmentAlarmDayBinding((ConstraintLayout) rootView, binding_navBar, rvAlarmWeek);
    }
    // Resolves the saved ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
