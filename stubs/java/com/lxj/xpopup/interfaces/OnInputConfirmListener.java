// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.interfaces;

/** Called with the typed text when the confirm button of an input popup is clicked. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
