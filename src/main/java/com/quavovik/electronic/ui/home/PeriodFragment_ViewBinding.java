/*
 * Looks up the fragment's title, subtitle, back button and RecyclerView in its layout and assigns
 * them to its fields, then clears all four on unbind. The binding holds the fragment only between
 * construction and unbind, and it may be unbound only once.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class PeriodFragment_ViewBinding implements Unbinder {
  private PeriodFragment target;

  @UiThread
  public PeriodFragment_ViewBinding(PeriodFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a layout lacking
    // any of these four ids fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodFragment target = this.target;
    // Calling unbind twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are reset, so this binding no longer keeps
    // the fragment alive.
    this.target = null;

    target.tvTitle = null;
    target.txtSubTile = null;
    target.btnBack = null;
    target.recyclerView = null;
  }
}
