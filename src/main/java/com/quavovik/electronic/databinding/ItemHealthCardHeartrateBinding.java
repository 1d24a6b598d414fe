/*
 * Binds the item_health_card_heartrate layout. It has the same two ConstraintLayouts, image and
 * line as the health card item, plus five text views, all under a ConstraintLayout root. inflate
 * builds the view tree and passes it to bind. bind searches for each of the nine children in field
 * order, sharing one id variable, and throws naming the first one absent. Only when all nine are
 * found does it call the private constructor, so a returned binding never holds a null view and
 * its fields stay fixed for its lifetime.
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

public final class ItemHealthCardHeartrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDataCard;

  @NonNull
  public final ConstraintLayout clDataMark;

  @NonNull
  public final ImageView ivDataIcon;

  @NonNull
  public final FontTextView tvHeartrateDate;

  @NonNull
  public final FontTextView tvHeartrateTips;

  @NonNull
  public final FontTextView tvHeartrateTitle;

  @NonNull
  public final FontTextView tvHeartrateValue;

  /**
   * The field name follows the tv_heartrate_value_uint id in the layout. Renaming either one
   * without the other makes bind throw for that id.
   */
  @NonNull
  public final FontTextView tvHeartrateValueUint;

  /**
   * Declared as plain View, so the lookup accepts whatever View subclass carries v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * The constructor takes the root followed by nine children, in the same order bind finds them.
   * It is private so that only a fully checked set of views can reach it.
   */
  private ItemHealthCardHeartrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDataCard, @NonNull ConstraintLayout clDataMark,
      @NonNull ImageView ivDataIcon, @NonNull FontTextView tvHeartrateDate,
      @NonNull FontTextView tvHeartrateTips, @NonNull FontTextView tvHeartrateTitle,
      @NonNull FontTextView tvHeartrateValue, @NonNull FontTextView tvHeartrateValueUint,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clDataCard = clDataCard;
    this.clDataMark = clDataMark;
    this.ivDataIcon = ivDataIcon;
    this.tvHeartrateDate = tvHeartrateDate;
    this.tvHeartrateTips = tvHeartrateTips;
    this.tvHeartrateTitle = tvHeartrateTitle;
    this.tvHeartrateValue = tvHeartrateValue;
    this.tvHeartrateValueUint = tvHeartrateValueUint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to the parent only when asked. Because of this,
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_health_card_heartrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardHeartrateBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence, and the first null breaks out of the block. For example, if
    // the card, mark, icon, date and tips views are found but tv_heartrate_title is missing, id
    // holds R.id.tv_heartrate_title and the exception names it. The last three views are then
    // never searched.
    missingId: {
      id = R.id.cl_data_card;
      ConstraintLayout clDataCard = ViewBindings.findChildViewById(rootView, id);
      if (clDataCard == null) {
        break missingId;
      }

      id = R.id.cl_data_mark;
      ConstraintLayout clDataMark = ViewBindings.findChildViewById(rootView, id);
      if (clDataMark == null) {
        break missingId;
      }

      id = R.id.iv_data_icon;
      ImageView ivDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDataIcon == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_date;
      FontTextView tvHeartrateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateDate == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_tips;
      FontTextView tvHeartrateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateTips == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_title;
      FontTextView tvHeartrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateTitle == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_value;
      FontTextView tvHeartrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateValue == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_value_uint;
      FontTextView tvHeartrateValueUint = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateValueUint == null) {
        break missingId;
      }

      // v_line is the last lookup, so a layout missing only this view still passes the first eight
      // checks before failing here.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Every child has been found by this point. The cast of rootView to ConstraintLayout is the
      // one check left that can still throw.
      return new ItemHealthCardHeartrateBinding((ConstraintLayout) rootView, clDataCard, clDataMark,
          ivDataIcon, tvHeartrateDate, tvHeartrateTips, tvHeartrateTitle, tvHeartrateValue,
          tvHeartrateValueUint, vLine);
    }
    // getResourceName maps the stored numeric id back to its resource name, so the message points
    // at the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
