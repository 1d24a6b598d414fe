/*
 * Binds the item_mine_header layout: a ConstraintLayout root holding two ImageViews and two
 * FontTextViews. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing tree to bind; both routes end in bind, which checks the four IDs in turn and builds the
 * binding only if each is present. The fields are final and set once, so a binding keeps referring
 * to the tree it was created from.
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

public final class ItemMineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FontTextView textName;

  @NonNull
  public final FontTextView textNickname;

  private ItemMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageHead,
      @NonNull ImageView ivIcon, @NonNull FontTextView textName,
      @NonNull FontTextView textNickname) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.ivIcon = ivIcon;
    this.textName = textName;
    this.textNickname = textNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML have no parent to
    // produce layout params from and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      FontTextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      return new ItemMineHeaderBinding((ConstraintLayout) rootView, imageHead, ivIcon, textName,
          textNickname);
    }
    // Converts the numeric ID kept from the failed lookup into its resource name so the exception
    // text is readable; if image_head is missing, none of the later IDs are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
