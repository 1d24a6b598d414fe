package com.quavovik.electronic.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window of the app's own dialogs: no title, transparent background, the given width and gravity,
 * as high as its content.
 */
final class DialogWindow {

    static void setUp(Dialog dialog, int width, int gravity) {
        Window window = dialog.getWindow();
        if (window == null) return;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        size(window, width, gravity);
    }

    /** The width and gravity again once shown: installing a floating window's decor makes it wrap its content. */
    static void size(Window window, int width, int gravity) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = gravity;
        window.setAttributes(lp);
    }
}
