/*
 * Lets a fragment receive key presses and report whether it handled them.
 */
package com.quavovik.electronic.widget;

import android.view.KeyEvent;

public interface FragmentKeyDown {
  boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
