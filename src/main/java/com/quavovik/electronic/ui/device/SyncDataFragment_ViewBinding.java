/*
 * Binds the seven views of SyncDataFragment, including the circular progress bar, to its fields by
 * id and type, and unbind clears them once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Returned to the fragment's base class as an Unbinder and released when the view is torn down.
 */
public class SyncDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; null after unbind, which makes a repeat call throw.
   */
  private SyncDataFragment target;

  /**
   * Each view must exist under source with the stated class, or the lookup throws before the
   * fragment can use a null field.
   */
  public SyncDataFragment_ViewBinding(SyncDataFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.ivWatch = Utils.findRequiredViewAsType(source, R.id.iv_watch, "field 'ivWatch'", ImageView.class);
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'txtTile'", TextView.class);
    target.tvSyncTitle = Utils.findRequiredViewAsType(source, R.id.tv_sync_title, "field 'tvSyncTitle'", TextView.class);
    target.tvSyncTips = Utils.findRequiredViewAsType(source, R.id.tv_sync_tips, "field 'tvSyncTips'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    // Typed as the third-party CircularProgressBar so updateUI can call progressiveStop on it.
    target.cpbProgress = Utils.findRequiredViewAsType(source, R.id.cpb_progress, "field 'cpbProgress'", CircularProgressBar.class);
  }

  /**
   * Nulls each of the seven bound fields so the fragment does not keep the destroyed views
   * reachable.
   */
  @Override
  public void unbind() {
    SyncDataFragment target = this.target;
    // Fails on a second call because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and the local copy serves the clearing lines below.
    this.target = null;

    target.btnBack = null;
    target.ivWatch = null;
    target.txtTile = null;
    target.tvSyncTitle = null;
    target.tvSyncTips = null;
    target.tvComplete = null;
    target.cpbProgress = null;
  }
}
