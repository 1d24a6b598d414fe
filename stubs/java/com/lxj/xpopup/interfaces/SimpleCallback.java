// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup callback; override what is needed. */
public class SimpleCallback {

    /**
     * Called when back is pressed while the popup shows. Return true to consume it (the popup
     * then stays); false lets the popup apply its dismissOnBackPressed option.
     */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
