/*
 * Binds the pet list layout, whose root is itself a SmartRefreshLayout holding a NestedScrollView
 * and a RecyclerView. inflate builds the tree from R.layout.fragment_pet and passes its root to
 * bind. bind looks up only the two child IDs and reuses the root as the refresh field, then builds
 * the binding through the private constructor. A missing child ends bind with a
 * NullPointerException naming its resource.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;

public final class FragmentPetBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nsvPet;

  @NonNull
  public final RecyclerView rvPet;

  /**
   * This field and rootView refer to the same object, because bind takes it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshPet;

  private FragmentPetBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView nsvPet, @NonNull RecyclerView rvPet,
      @NonNull SmartRefreshLayout smartRefreshPet) {
    this.rootView = rootView;
    this.nsvPet = nsvPet;
    this.rvPet = rvPet;
    this.smartRefreshPet = smartRefreshPet;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Unlike the ConstraintLayout-rooted bindings, getRoot() returns the refresh layout, so
    // callers can use it as a SmartRefreshLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching it afterwards requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.nsv_pet;
      NestedScrollView nsvPet = ViewBindings.findChildViewById(rootView, id);
      if (nsvPet == null) {
        break missingId;
      }

      id = R.id.rv_pet;
      RecyclerView rvPet = ViewBindings.findChildViewById(rootView, id);
      if (rvPet == null) {
        break missingId;
      }

      // No lookup or null check is needed for the refresh layout because it is the root; the cast
      // fails with ClassCastException if fragment_pet's root is any other type.
      SmartRefreshLayout smartRefreshPet = (SmartRefreshLayout) rootView;

      return new FragmentPetBinding((SmartRefreshLayout) rootView, nsvPet, rvPet,
          smartRefreshPet);
    }
    // Only nsv_pet or rv_pet can be named here, since these are the only IDs that bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
