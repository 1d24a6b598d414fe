/*
 * Binds the three views of the SyncCompleteFragment layout into that fragment's fields and clears
 * those fields again on unbind.
 */
package com.quavovik.electronic.ui.device;

import android.widget.ImageView;
import android.widget.TextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SyncCompleteFragment_ViewBinding implements Unbinder {
  private SyncCompleteFragment target;

  public SyncCompleteFragment_ViewBinding(SyncCompleteFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given type, so a
    // layout change shows up on the first bind.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'txtTile'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    SyncCompleteFragment target = this.target;
    // A second unbind throws, because the target is nulled at the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTile = null;
    target.tvComplete = null;
  }
}
