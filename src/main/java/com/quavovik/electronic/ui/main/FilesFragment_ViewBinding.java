/*
 * Copies five views of a FilesFragment out of its inflated layout into the fragment's fields, and
 * nulls them on unbind. Utils.findRequiredViewAsType throws if a required id is absent or the view
 * has another type.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class FilesFragment_ViewBinding implements Unbinder {
  private FilesFragment target;

  @UiThread
  public FilesFragment_ViewBinding(FilesFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvFilePathNav = Utils.findRequiredViewAsType(source, R.id.rv_file_path_nav, "field 'rvFilePathNav'", RecyclerView.class);
    target.rvDeviceFiles = Utils.findRequiredViewAsType(source, R.id.rv_device_files, "field 'rvDeviceFiles'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilesFragment target = this.target;
    // Clearing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after its view is destroyed.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvFilePathNav = null;
    target.rvDeviceFiles = null;
  }
}
