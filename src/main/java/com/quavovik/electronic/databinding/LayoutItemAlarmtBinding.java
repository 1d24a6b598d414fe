/*
 * Holds typed references to the views of the layout_item_alarmt row, whose root is a
 * SwipeMenuLayout. Both inflate overloads create the root and call bind. bind looks up seven
 * children by id in a fixed order and takes the eighth, smlAlarm, from the root itself instead of
 * searching for it. The private constructor runs only after every lookup has succeeded. The first
 * id that is not found is reported through a NullPointerException carrying its resource name.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

public final class LayoutItemAlarmtBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelAlarm;

  @NonNull
  public final ImageView ivAlarmLogo;

  @NonNull
  public final RelativeLayout rlAlarmBg;

  /**
   * Not found by id: bind assigns the root view here, so it is identical to rootView but publicly
   * reachable.
   */
  @NonNull
  public final SwipeMenuLayout smlAlarm;

  @NonNull
  public final SwitchButton swDefaultAlarm;

  @NonNull
  public final FontTextView tvAlarmName;

  @NonNull
  public final FontTextView tvAlarmTime;

  @NonNull
  public final Font2TextView tvAlarmWeek;

  private LayoutItemAlarmtBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelAlarm,
      @NonNull ImageView ivAlarmLogo, @NonNull RelativeLayout rlAlarmBg,
      @NonNull SwipeMenuLayout smlAlarm, @NonNull SwitchButton swDefaultAlarm,
      @NonNull FontTextView tvAlarmName, @NonNull FontTextView tvAlarmTime,
      @NonNull Font2TextView tvAlarmWeek) {
    this.rootView = rootView;
    this.btnDelAlarm = btnDelAlarm;
    this.ivAlarmLogo = ivAlarmLogo;
    this.rlAlarmBg = rlAlarmBg;
    this.smlAlarm = smlAlarm;
    this.swDefaultAlarm = swDefaultAlarm;
    this.tvAlarmName = tvAlarmName;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmWeek = tvAlarmWeek;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlarmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlarmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params without attaching. The manual
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_alarmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlarmtBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and reaches the throw with id still naming the view that was
    // missing.
    missingId: {
      id = R.id.btn_del_alarm;
      Button btnDelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnDelAlarm == null) {
        break missingId;
      }

      id = R.id.iv_alarm_logo;
      ImageView ivAlarmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmLogo == null) {
        break missingId;
      }

      id = R.id.rl_alarm_bg;
      RelativeLayout rlAlarmBg = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmBg == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so this step can fail only with ClassCastException,
      // never as a missing id. id still holds rl_alarm_bg at this point, which does no harm
      // because it is reassigned before the next break.
      SwipeMenuLayout smlAlarm = (SwipeMenuLayout) rootView;

      id = R.id.sw_default_alarm;
      SwitchButton swDefaultAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swDefaultAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_name;
      FontTextView tvAlarmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmName == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time;
      FontTextView tvAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_week;
      Font2TextView tvAlarmWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmWeek == null) {
        break missingId;
      }

      // rootView is cast a second time, so the first constructor argument and smlAlarm point at
      // the same view.
      return new LayoutItemAlarmtBinding((SwipeMenuLayout) rootView, btnDelAlarm, ivAlarmLogo,
          rlAlarmBg, smlAlarm, swDefaultAlarm, tvAlarmName, tvAlarmTime, tvAlarmWeek);
    }
    // If tv_alarm_week is the absent view, every earlier lookup passed and id was last set to
    // R.id.tv_alarm_week, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
