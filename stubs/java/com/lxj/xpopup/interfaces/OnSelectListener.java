// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.interfaces;

/** Called with the position and text of the row picked in a list popup. */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
