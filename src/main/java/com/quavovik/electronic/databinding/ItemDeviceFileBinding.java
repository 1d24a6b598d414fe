/*
 * Gives typed access to the views of the item_device_file layout, whose root is a SwipeMenuLayout
 * holding a delete button and a ConstraintLayout with a device-type image and a file name text.
 * Both inflate methods end in bind, which finds the three child views by id, takes the root itself
 * as swml, and only then calls the private constructor. A missing child stops the binding with a
 * NullPointerException that names its id.
 */
package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.FontTextView;

public final class ItemDeviceFileBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ImageView ivDeviceType;

  /**
   * Refers to the same SwipeMenuLayout object as rootView and getRoot, exposed publicly under the
   * root's own id.
   */
  @NonNull
  public final SwipeMenuLayout swml;

  @NonNull
  public final FontTextView tvDeviceFileName;

  private ItemDeviceFileBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull ConstraintLayout clFile, @NonNull ImageView ivDeviceType,
      @NonNull SwipeMenuLayout swml, @NonNull FontTextView tvDeviceFileName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clFile = clFile;
    this.ivDeviceType = ivDeviceType;
    this.swml = swml;
    this.tvDeviceFileName = tvDeviceFileName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_delete, cl_file, iv_device_type, tv_device_file_name; a layout missing both
    // the image and the name text reports iv_device_type, because the search stops there.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_file;
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root's own id cannot be found
      // with it; swml is taken by casting rootView instead, which throws ClassCastException if the
      // root is not a SwipeMenuLayout.
      SwipeMenuLayout swml = (SwipeMenuLayout) rootView;

      id = R.id.tv_device_file_name;
      FontTextView tvDeviceFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFileName == null) {
        break missingId;
      }

      return new ItemDeviceFileBinding((SwipeMenuLayout) rootView, btnDelete, clFile, ivDeviceType,
          swml, tvDeviceFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
