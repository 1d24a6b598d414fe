/*
 * Binds MainActivity's view fields to views found by id under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup is required, so a missing id or a view of the wrong class fails inside the constructor.
 * The target reference doubles as the bound state: unbind nulls it first, so a second unbind
 * throws.
 */
package com.quavovik.electronic.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavovik.electronic.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated call is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each quoted string names the field in the error raised when the id is absent or the view has
    // another class.
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_bottom_toolbar, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_add_device, "field 'mToolbarAddDevice'", TextView.class);
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'viewToolbar'", Toolbar.class);
    target.rfaLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_rfal, "field 'rfaLayout'", RapidFloatingActionLayout.class);
    target.rfaBtn = Utils.findRequiredViewAsType(source, R.id.activity_main_rfab, "field 'rfaBtn'", RapidFloatingActionButton.class);
    target.vp2MainHome = Utils.findRequiredViewAsType(source, R.id.vp2_main_home, "field 'vp2MainHome'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects every later call.
    this.target = null;

    target.mBottomNavigationView = null;
    target.mToolbarTitle = null;
    target.mToolbarAddDevice = null;
    target.viewToolbar = null;
    target.rfaLayout = null;
    target.rfaBtn = null;
    target.vp2MainHome = null;
  }
}
