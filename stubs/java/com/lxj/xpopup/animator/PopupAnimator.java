// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Animates a popup's view in and out. The popup calls animateShow() right after it is shown and
 * animateDismiss() when it is dismissed; the window is closed getDuration() ms later.
 */
public abstract class PopupAnimator {

    protected View targetView;
    protected int animationDuration;

    public PopupAnimator(View targetView, int animationDuration) {
        this.targetView = targetView;
        this.animationDuration = animationDuration;
    }

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return animationDuration;
    }
}
