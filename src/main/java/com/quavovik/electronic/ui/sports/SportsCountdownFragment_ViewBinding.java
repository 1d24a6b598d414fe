/*
 * Binds the countdown fragment's imageView field to the view with id tv_countdown when
 * constructed, and sets it back to null on unbind, which may run only once per binding.
 */
package com.quavovik.electronic.ui.sports;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class SportsCountdownFragment_ViewBinding implements Unbinder {
  private SportsCountdownFragment target;

  public SportsCountdownFragment_ViewBinding(SportsCountdownFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, naming
    // the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportsCountdownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
