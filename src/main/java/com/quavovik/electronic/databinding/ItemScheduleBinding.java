/*
 * Holds final, typed references to every view in the item_schedule row, whose root is a
 * SwipeMenuLayout containing a delete button, two icons, a background RelativeLayout and three
 * text views. Callers either inflate a fresh tree or bind one that already exists, such as a
 * recycled row; both paths finish in bind. bind looks each child up by id in field order and
 * throws on the first one absent, naming its resource. As a result, a returned object never has an
 * empty field.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelAlarm;

  @NonNull
  public final ImageView ivScheduleDelete;

  @NonNull
  public final ImageView ivScheduleIcon;

  @NonNull
  public final RelativeLayout rlAlarmBg;

  /**
   * Refers to the same view object as rootView, because bind fills it from the root cast rather
   * than from a lookup.
   */
  @NonNull
  public final SwipeMenuLayout smlAlarm;

  @NonNull
  public final Font2TextView tvAlarmWeek;

  @NonNull
  public final FontTextView tvScheduleName;

  @NonNull
  public final FontTextView tvScheduleTime;

  private ItemScheduleBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelAlarm,
      @NonNull ImageView ivScheduleDelete, @NonNull ImageView ivScheduleIcon,
      @NonNull RelativeLayout rlAlarmBg, @NonNull SwipeMenuLayout smlAlarm,
      @NonNull Font2TextView tvAlarmWeek, @NonNull FontTextView tvScheduleName,
      @NonNull FontTextView tvScheduleTime) {
    this.rootView = rootView;
    this.btnDelAlarm = btnDelAlarm;
    this.ivScheduleDelete = ivScheduleDelete;
    this.ivScheduleIcon = ivScheduleIcon;
    this.rlAlarmBg = rlAlarmBg;
    this.smlAlarm = smlAlarm;
    this.tvAlarmWeek = tvAlarmWeek;
    this.tvScheduleName = tvScheduleName;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; the manual addView
    // below runs only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.btn_del_alarm;
      // Each lookup writes id first, then checks for null; swapping those two steps would report
      // the previous view's id instead of the missing one.
      Button btnDelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAlarm == null) {
        break missingId;
      }

      id = R.id.iv_schedule_delete;
      ImageView ivScheduleDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleDelete == null) {
        break missingId;
      }

      id = R.id.iv_schedule_icon;
      ImageView ivScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleIcon == null) {
        break missingId;
      }

      id = R.id.rl_alarm_bg;
      RelativeLayout rlAlarmBg = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmBg == null) {
        break missingId;
      }

      // The swipe layout is the root itself, not a child, so it skips the id check; a root of
      // another type throws ClassCastException here instead.
      SwipeMenuLayout smlAlarm = (SwipeMenuLayout) rootView;

      id = R.id.tv_alarm_week;
      Font2TextView tvAlarmWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmWeek == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      FontTextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_time;
      FontTextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemScheduleBinding((SwipeMenuLayout) rootView, btnDelAlarm, ivScheduleDelete,
          ivScheduleIcon, rlAlarmBg, smlAlarm, tvAlarmWeek, tvScheduleName, tvScheduleTime);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form, so a row missing its delete button yields a message ending in id/btn_del_alarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
