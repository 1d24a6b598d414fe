/*
 * Binds the item_note layout: a ConstraintLayout root with an ImageView, a LinearLayout, a plain
 * TextView for content and a FontTextView title. inflate builds and optionally attaches the tree,
 * then bind looks up each of the four children by ID and constructs the binding only when every
 * one is found. tvContent is typed as TextView while the title uses FontTextView, so the view
 * classes in the layout must match these declared types or the assignment in bind throws
 * ClassCastException.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoteArraw;

  @NonNull
  public final LinearLayout rlExpand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FontTextView tvNoteTitle;

  private ItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoteArraw,
      @NonNull LinearLayout rlExpand, @NonNull TextView tvContent,
      @NonNull FontTextView tvNoteTitle) {
    this.rootView = rootView;
    this.ivNoteArraw = ivNoteArraw;
    this.rlExpand = rlExpand;
    this.tvContent = tvContent;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too, parent supplies layout params only; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_note_arraw;
      ImageView ivNoteArraw = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteArraw == null) {
        break missingId;
      }

      id = R.id.rl_expand;
      // The generic lookup takes its return type from this variable, so a view of another class
      // under this ID would throw ClassCastException rather than return null.
      LinearLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
      if (rlExpand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      FontTextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      return new ItemNoteBinding((ConstraintLayout) rootView, ivNoteArraw, rlExpand, tvContent,
          tvNoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
