/*
 * Binds the item_sports_real_data layout, whose root is a LinearLayout holding an ImageView and
 * two font text views. Both inflate overloads end in bind. bind checks the icon, title and value
 * ids in that order, then builds an instance with the root cast to LinearLayout.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemSportsRealDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSportsRealDataIcon;

  @NonNull
  public final FontTextView tvSportsRealDataTitle;

  @NonNull
  public final FontTextView tvSportsRealDataValue;

  private ItemSportsRealDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSportsRealDataIcon, @NonNull FontTextView tvSportsRealDataTitle,
      @NonNull FontTextView tvSportsRealDataValue) {
    this.rootView = rootView;
    this.ivSportsRealDataIcon = ivSportsRealDataIcon;
    this.tvSportsRealDataTitle = tvSportsRealDataTitle;
    this.tvSportsRealDataValue = tvSportsRealDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportsRealDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportsRealDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself. Passing parent still
    // lets its layout parameters be created, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_sports_real_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportsRealDataBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The check order decides which id the error names. If both the icon and the value are
      // missing, the exception reports iv_sports_real_data_icon, because the block is left at the
      // first miss.
      id = R.id.iv_sports_real_data_icon;
      ImageView ivSportsRealDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSportsRealDataIcon == null) {
        break missingId;
      }

      id = R.id.tv_sports_real_data_title;
      FontTextView tvSportsRealDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsRealDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_sports_real_data_value;
      FontTextView tvSportsRealDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportsRealDataValue == null) {
        break missingId;
      }

      return new ItemSportsRealDataBinding((LinearLayout) rootView, ivSportsRealDataIcon,
          tvSportsRealDataTitle, tvSportsRealDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
