/*
 * Binds the item_schedule_empty layout, a ConstraintLayout holding an add button, an image and two
 * text views, to final fields. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also wrap a tree built elsewhere. The four children are found by id in a
 * fixed order, and only the first one missing is named in the thrown NullPointerException.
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
import com.quavovik.electronic.widget.FontAppCompatButton;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemScheduleEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnAddSchedule;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final FontTextView tvEmptyContent;

  @NonNull
  public final FontTextView tvEmptyTips;

  private ItemScheduleEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnAddSchedule, @NonNull ImageView ivEmptyImg,
      @NonNull FontTextView tvEmptyContent, @NonNull FontTextView tvEmptyTips) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attaching stays off; the addView
    // below performs the single attach when requested.
    View root = inflater.inflate(R.layout.item_schedule_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the failing lookup; falling off the end is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.btn_add_schedule;
      // FontAppCompatButton is the type this button is read as; a child with this id but of
      // another class would fail on assignment with ClassCastException, not with the missing-view
      // error.
      FontAppCompatButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.iv_empty_img;
      ImageView ivEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImg == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      FontTextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      FontTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException only once every child id was found.
      return new ItemScheduleEmptyBinding((ConstraintLayout) rootView, btnAddSchedule, ivEmptyImg,
          tvEmptyContent, tvEmptyTips);
    }
    // Converts the failing numeric id to its resource name so the message identifies the view, for
    // example one ending in id/tv_empty_tips if only the tips text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
