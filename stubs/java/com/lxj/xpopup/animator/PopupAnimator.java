// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.animator;

/**
 * What BasePopupView.getPopupAnimator() returns. The app supplies no animator, so popups show and
 * close without animation.
 */
public abstract class PopupAnimator {
}
