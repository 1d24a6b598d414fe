/*
 * Binds the item_sports_style1 layout, a ConstraintLayout root with four text views: two font text
 * views and two AppCompatTextViews. The inflate overloads produce the root and call bind. bind
 * searches the four ids in order and builds the instance only when none is absent.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemSportsStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvRunDuration;

  @NonNull
  public final AppCompatTextView tvRunDurationTips;

  @NonNull
  public final FontTextView tvRunHeartRate;

  @NonNull
  public final AppCompatTextView tvRunHeartRateTips;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ItemSportsStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvRunDuration, @NonNull AppCompatTextView tvRunDurationTips,
      @NonNull FontTextView tvRunHeartRate, @NonNull AppCompatTextView tvRunHeartRateTips) {
    this.rootView = rootView;
    this.tvRunDuration = tvRunDuration;
    this.tvRunDurationTips = tvRunDurationTips;
    this.tvRunHeartRate = tvRunHeartRate;
    this.tvRunHeartRateTips = tvRunHeartRateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root instead of parent. Attaching,
    // if asked, follows via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sports_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsStyle1Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The search order is tv_run_duration, tv_run_duration_tips, tv_run_heart_rate, then
    // tv_run_heart_rate_tips. If tv_run_heart_rate and tv_run_duration_tips are both absent, the
    // block is left at tv_run_duration_tips and only that id is reported.
    missingId: {
      id = R.id.tv_run_duration;
      FontTextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_run_duration_tips;
      AppCompatTextView tvRunDurationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDurationTips == null) {
        break missingId;
      }

      id = R.id.tv_run_heart_rate;
      FontTextView tvRunHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_run_heart_rate_tips;
      AppCompatTextView tvRunHeartRateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRunHeartRateTips == null) {
        break missingId;
      }

      return new ItemSportsStyle1Binding((ConstraintLayout) rootView, tvRunDuration,
          tvRunDurationTips, tvRunHeartRate, tvRunHeartRateTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
