/*
 * Binds the device screen layout, whose root is a SmartRefreshLayout, to a scroll view, two
 * RecyclerViews and the refresh layout itself. bind looks up three children by id and takes the
 * refresh layout from the root with a cast. As a result, rootView and smartRefreshDevice always
 * refer to the same object. A missing child makes bind throw with that child's resource name.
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

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView nsvPet;

  @NonNull
  public final RecyclerView rvDeviceSettings;

  @NonNull
  public final SmartRefreshLayout smartRefreshDevice;

  @NonNull
  public final RecyclerView vpDeviceHistory;

  private FragmentDeviceBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView nsvPet, @NonNull RecyclerView rvDeviceSettings,
      @NonNull SmartRefreshLayout smartRefreshDevice, @NonNull RecyclerView vpDeviceHistory) {
    this.rootView = rootView;
    this.nsvPet = nsvPet;
    this.rvDeviceSettings = rvDeviceSettings;
    this.smartRefreshDevice = smartRefreshDevice;
    this.vpDeviceHistory = vpDeviceHistory;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching and adds the root explicitly only when asked. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order nsv_pet, rv_device_settings, vp_device_history, and the first one
    // that returns null sets the id reported below.
    missingId: {
      id = R.id.nsv_pet;
      NestedScrollView nsvPet = ViewBindings.findChildViewById(rootView, id);
      if (nsvPet == null) {
        break missingId;
      }

      id = R.id.rv_device_settings;
      RecyclerView rvDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceSettings == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout smartRefreshDevice = (SmartRefreshLayout) rootView;

      // The root cast above has no id lookup. If rootView were not a SmartRefreshLayout, the error
      // would be a ClassCastException, not the missing-view message.
      id = R.id.vp_device_history;
      RecyclerView vpDeviceHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpDeviceHistory == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the private root and once, through the earlier
      // cast, as smartRefreshDevice.
      return new FragmentDeviceBinding((SmartRefreshLayout) rootView, nsvPet, rvDeviceSettings,
          smartRefreshDevice, vpDeviceHistory);
    }
    // Example: with nsv_pet present but rv_device_settings absent, id is R.id.rv_device_settings
    // and no further lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
