/*
 * Binds the item_alarm_bell_time layout, which is a single AppCompatTextView, so the root and
 * tvAlarmBellTime are the same view. inflate creates it, and bind checks the root and casts it.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

public final class ItemAlarmBellTimeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvAlarmBellTime;

  private ItemAlarmBellTimeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvAlarmBellTime) {
    this.rootView = rootView;
    this.tvAlarmBellTime = tvAlarmBellTime;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmBellTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBellTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alarm_bell_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBellTimeBinding bind(@NonNull View rootView) {
    // No child lookups happen, so the only failures are this null check, which throws with the
    // message rootView, and the cast below if the root is another view class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one view, so text set through tvAlarmBellTime is the text of the
    // root returned by getRoot.
    AppCompatTextView tvAlarmBellTime = (AppCompatTextView) rootView;

    return new ItemAlarmBellTimeBinding((AppCompatTextView) rootView, tvAlarmBellTime);
  }
}
