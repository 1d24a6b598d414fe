// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an XPopup.Builder collects and hands to the popup it builds. */
public class PopupInfo {
    /** The view an attach popup is placed next to. */
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isLightStatusBar = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    /** Whether a confirm or list popup closes itself after confirm / a pick. */
    public boolean autoDismiss = true;
    /** Whether the popup lets go of its window and host lifecycle once dismissed. */
    public boolean isDestroyOnDismiss = false;
    public SimpleCallback xPopupCallback;
    /** Lifecycle that closes the popup when it is destroyed; the activity's by default. */
    public Lifecycle hostLifecycle;
}
