/*
 * Binds the fragment_watch_customize layout: an image view, a nested navigation bar binding, and
 * two text views of different custom font classes. inflate creates the tree and passes its root to
 * bind. bind checks the four required ids in order and builds the instance only when each is
 * found, otherwise throwing a NullPointerException that names the missing id.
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
import com.quavovik.electronic.widget.Font2TextView;
import com.quavovik.electronic.widget.FontTextView;

public final class FragmentWatchCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCustomWatchBgImg;

  @NonNull
  public final NavBarLayoutBinding navBar;

  @NonNull
  public final FontTextView tvCustomWatchBgChoose;

  /**
   * Typed Font2TextView, unlike the other text field, so the view with this id must be of that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Font2TextView tvCustomWatchBgRestore;

  /**
   * Called only from bind once all four views are found.
   */
  private FragmentWatchCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCustomWatchBgImg, @NonNull NavBarLayoutBinding navBar,
      @NonNull FontTextView tvCustomWatchBgChoose,
      @NonNull Font2TextView tvCustomWatchBgRestore) {
    this.rootView = rootView;
    this.ivCustomWatchBgImg = ivCustomWatchBgImg;
    this.navBar = navBar;
    this.tvCustomWatchBgChoose = tvCustomWatchBgChoose;
    this.tvCustomWatchBgRestore = tvCustomWatchBgRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and, when asked, adds the root to parent afterwards. In that case
   * parent must be non-null.
   */
  @NonNull
  public static FragmentWatchCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watch_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id. For example, if only tv_custom_watch_bg_restore is absent, the
   * earlier lookups and the nav bar binding complete and the exception names that last id.
   */
  @NonNull
  public static FragmentWatchCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_custom_watch_bg_img;
      ImageView ivCustomWatchBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWatchBgImg == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Any exception from NavBarLayoutBinding.bind is not caught and leaves this method as is.
      NavBarLayoutBinding binding_navBar = NavBarLayoutBinding.bind(navBar);

      id = R.id.tv_custom_watch_bg_choose;
      FontTextView tvCustomWatchBgChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWatchBgChoose == null) {
        break missingId;
      }

      id = R.id.tv_custom_watch_bg_restore;
      Font2TextView tvCustomWatchBgRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWatchBgRestore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all lookups pass.
      return new FragmentWatchCustomizeBinding((ConstraintLayout) rootView, ivCustomWatchBgImg,
          binding_navBar, tvCustomWatchBgChoose, tvCustomWatchBgRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
