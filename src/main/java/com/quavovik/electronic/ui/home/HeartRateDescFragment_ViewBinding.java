/*
 * Looks up the fragment's back button, title and subtitle views in its layout and assigns them to
 * its fields, then clears those fields again on unbind. The binding holds the fragment only
 * between construction and unbind.
 */
package com.quavovik.electronic.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class HeartRateDescFragment_ViewBinding implements Unbinder {
  private HeartRateDescFragment target;

  @UiThread
  public HeartRateDescFragment_ViewBinding(HeartRateDescFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain all three ids.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartRateDescFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
  }
}
