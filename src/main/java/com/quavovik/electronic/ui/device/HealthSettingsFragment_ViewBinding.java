/*
 * Butter Knife binder for HealthSettingsFragment. It stores the back button, the title and the
 * option list by id in the fragment's fields, and nulls them in unbind.
 */
package com.quavovik.electronic.ui.device;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavovik.electronic.R;

public class HealthSettingsFragment_ViewBinding implements Unbinder {
  private HealthSettingsFragment target;

  public HealthSettingsFragment_ViewBinding(HealthSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or has the wrong view type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.rvHealthOption = Utils.findRequiredViewAsType(source, R.id.rv_health_option, "field 'rvHealthOption'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rvHealthOption = null;
  }
}
