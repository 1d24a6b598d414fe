/*
 * Fills a PermissionFragment's four view fields from a layout root, and clears them again in the
 * ButterKnife Unbinder pattern. The constructor does the lookups, and unbind nulls both the fields
 * and its own target reference.
 */
package com.quavovik.electronic.ui.us;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class PermissionFragment_ViewBinding implements Unbinder {
  private PermissionFragment target;

  @UiThread
  public PermissionFragment_ViewBinding(PermissionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without any of these four views fails right here.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.rvPermission = Utils.findRequiredViewAsType(source, R.id.rv_permission_list, "field 'rvPermission'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, since target is already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.rvPermission = null;
  }
}
