/*
 * Sets SportsFragment's tab layout and pager fields to views found in the inflated layout, and
 * clears them on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type,
 * naming the field in its message.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.quavovik.electronic.R;

public class SportsFragment_ViewBinding implements Unbinder {
  private SportsFragment target;

  @UiThread
  public SportsFragment_ViewBinding(SportsFragment target, View source) {
    this.target = target;

    target.mDslTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_sport, "field 'mDslTabLayout'", DslTabLayout.class);
    target.mVp2Sports = Utils.findRequiredViewAsType(source, R.id.vp2_sports, "field 'mVp2Sports'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SportsFragment target = this.target;
    // Fails on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDslTabLayout = null;
    target.mVp2Sports = null;
  }
}
