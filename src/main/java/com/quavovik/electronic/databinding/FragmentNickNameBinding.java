/*
 * Binds the fragment_nick_name layout: a save button, the nav bar, a CustomInputEditText and a
 * TextInputLayout. Either inflate overload passes the root to bind. bind looks up btn_save,
 * layout_navbar, tiet_nickname and til_nickname in that order and throws naming the first one that
 * is absent. Only when all four are found does it build an instance, with the root cast to
 * ConstraintLayout.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.CustomInputEditText;

public final class FragmentNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final NavBarLayoutBinding layoutNavbar;

  /**
   * The edit text and the TextInputLayout are exposed separately, because TextInputLayout methods
   * such as setError act on the wrapper, not on the edit text.
   */
  @NonNull
  public final CustomInputEditText tietNickname;

  @NonNull
  public final TextInputLayout tilNickname;

  private FragmentNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull NavBarLayoutBinding layoutNavbar, @NonNull CustomInputEditText tietNickname,
      @NonNull TextInputLayout tilNickname) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.layoutNavbar = layoutNavbar;
    this.tietNickname = tietNickname;
    this.tilNickname = tilNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; parent only supplies layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_nick_name, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_navbar;
      View layoutNavbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavbar == null) {
        break missingId;
      }
      // The nested nav bar binding is created before tiet_nickname and til_nickname are checked,
      // so it exists even if a later lookup fails.
      NavBarLayoutBinding binding_layoutNavbar = NavBarLayoutBinding.bind(layoutNavbar);

      id = R.id.tiet_nickname;
      // The generic lookup casts to CustomInputEditText at this assignment, so a different view
      // class under tiet_nickname throws ClassCastException.
      CustomInputEditText tietNickname = ViewBindings.findChildViewById(rootView, id);
      if (tietNickname == null) {
        break missingId;
      }

      id = R.id.til_nickname;
      TextInputLayout tilNickname = ViewBindings.findChildViewById(rootView, id);
      if (tilNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after all four children
      // have been found.
      return new FragmentNickNameBinding((ConstraintLayout) rootView, btnSave, binding_layoutNavbar,
          tietNickname, tilNickname);
    }
    // The message names the ID that failed. For example, with only til_nickname absent, the three
    // earlier lookups succeed and the message ends in id/til_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
