/*
 * Connects the shared title-area views, a ViewPager2 and a TabLayout to the fields of
 * AlarmBellFragment, and clears them again on unbind. Like the other bindings here, it must be
 * constructed before use and unbound only once.
 */
package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavovik.electronic.R;

public class AlarmBellFragment_ViewBinding implements Unbinder {
  private AlarmBellFragment target;

  public AlarmBellFragment_ViewBinding(AlarmBellFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvTitle'", TextView.class);
    target.txtSubTile = Utils.findRequiredViewAsType(source, R.id.text_common_content, "field 'txtSubTile'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.iv_common_question, "field 'ivQuestion'", ImageView.class);
    // Here the pager and the tab strip are only looked up; nothing in this class links the tabs to
    // the pages.
    target.vp2Device = Utils.findRequiredViewAsType(source, R.id.vp2_device, "field 'vp2Device'", ViewPager2.class);
    target.tlDevice = Utils.findRequiredViewAsType(source, R.id.tl_device, "field 'tlDevice'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AlarmBellFragment target = this.target;
    // A second call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields frees the views while the fragment object itself stays alive.
    target.btnBack = null;
    target.tvTitle = null;
    target.txtSubTile = null;
    target.ivQuestion = null;
    target.vp2Device = null;
    target.tlDevice = null;
  }
}
