/*
 * Binds the item_watch_dial layout, giving typed access to a FontAppCompatButton and two image
 * views under a ConstraintLayout root. inflate creates the tree and routes it through bind. bind
 * requires all three children and throws naming the first absent ID. The root is cast only when
 * the binding is built, after every lookup.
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

public final class ItemWatchDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontAppCompatButton btnWatchUse;

  @NonNull
  public final ImageView ivItemWatchImg;

  @NonNull
  public final ImageView ivItemWatchImgbg;

  private ItemWatchDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontAppCompatButton btnWatchUse, @NonNull ImageView ivItemWatchImg,
      @NonNull ImageView ivItemWatchImgbg) {
    this.rootView = rootView;
    this.btnWatchUse = btnWatchUse;
    this.ivItemWatchImg = ivItemWatchImg;
    this.ivItemWatchImgbg = ivItemWatchImgbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watch_dial, parent, false);
    // parent must be non-null when this is true; it receives the root before bind verifies the
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchDialBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Lookups run button first, then the two images, so this order decides which ID the error
      // names when several are absent.
      id = R.id.btn_watch_use;
      FontAppCompatButton btnWatchUse = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchUse == null) {
        break missingId;
      }

      id = R.id.iv_item_watch_img;
      ImageView ivItemWatchImg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatchImg == null) {
        break missingId;
      }

      // This ID is distinct from iv_item_watch_img above; both must exist, and each is bound to
      // its own field.
      id = R.id.iv_item_watch_imgbg;
      ImageView ivItemWatchImgbg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemWatchImgbg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ItemWatchDialBinding((ConstraintLayout) rootView, btnWatchUse, ivItemWatchImg,
          ivItemWatchImgbg);
    }
    // Builds the message from the last ID assigned; for example, the message names
    // iv_item_watch_imgbg when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
