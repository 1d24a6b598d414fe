/*
 * Binds the item_sports_record layout, a ConstraintLayout root with one AppCompatImageView and
 * seven AppCompatTextViews. The inflate overloads create the layout and pass its root to bind.
 * bind looks up the eight children one after another and stops at the first one not found,
 * reporting it. Otherwise it passes all eight, with the cast root, to the private constructor.
 * Code that already holds an inflated row can call bind alone, which does no inflation.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;

public final class ItemSportsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSportsRecordMap;

  @NonNull
  public final AppCompatTextView tvSportRecordDate;

  @NonNull
  public final AppCompatTextView tvSportRecordDistance;

  @NonNull
  public final AppCompatTextView tvSportRecordDistanceUnit;

  @NonNull
  public final AppCompatTextView tvSportRecordKcal;

  @NonNull
  public final AppCompatTextView tvSportRecordPace;

  @NonNull
  public final AppCompatTextView tvSportRecordTakeTime;

  @NonNull
  public final AppCompatTextView tvSportRecordType;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, so every argument has
   * been checked for null first.
   */
  private ItemSportsRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSportsRecordMap, @NonNull AppCompatTextView tvSportRecordDate,
      @NonNull AppCompatTextView tvSportRecordDistance,
      @NonNull AppCompatTextView tvSportRecordDistanceUnit,
      @NonNull AppCompatTextView tvSportRecordKcal,
      @NonNull AppCompatTextView tvSportRecordPace,
      @NonNull AppCompatTextView tvSportRecordTakeTime,
      @NonNull AppCompatTextView tvSportRecordType) {
    this.rootView = rootView;
    this.ivSportsRecordMap = ivSportsRecordMap;
    this.tvSportRecordDate = tvSportRecordDate;
    this.tvSportRecordDistance = tvSportRecordDistance;
    this.tvSportRecordDistanceUnit = tvSportRecordDistanceUnit;
    this.tvSportRecordKcal = tvSportRecordKcal;
    this.tvSportRecordPace = tvSportRecordPace;
    this.tvSportRecordTakeTime = tvSportRecordTakeTime;
    this.tvSportRecordType = tvSportRecordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no layout parameters for the root, so it carries none
    // until some container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the record layout's own root; with true it
    // would return parent. Attachment, when requested, follows through addView, and parent must
    // then be non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.item_sports_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsRecordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The eight lookups below run in a fixed order, and each overwrites id before searching, so at
    // the break id holds the first absent child. For example, if only tv_sport_record_pace and
    // tv_sport_record_type are absent, the first six checks pass, the pace lookup breaks out, and
    // the message names tv_sport_record_pace.
    missingId: {
      id = R.id.iv_sports_record_map;
      AppCompatImageView ivSportsRecordMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsRecordMap == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_date;
      AppCompatTextView tvSportRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_distance;
      AppCompatTextView tvSportRecordDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_distance_unit;
      AppCompatTextView tvSportRecordDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_kcal;
      AppCompatTextView tvSportRecordKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordKcal == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_pace;
      AppCompatTextView tvSportRecordPace = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordPace == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_take_time;
      AppCompatTextView tvSportRecordTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordTakeTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_record_type;
      AppCompatTextView tvSportRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecordType == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root of another class passes all
      // lookups and then fails here with a ClassCastException.
      return new ItemSportsRecordBinding((ConstraintLayout) rootView, ivSportsRecordMap,
          tvSportRecordDate, tvSportRecordDistance, tvSportRecordDistanceUnit, tvSportRecordKcal,
          tvSportRecordPace, tvSportRecordTakeTime, tvSportRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
