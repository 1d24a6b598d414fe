// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/** Told when the guide overlay is put up and when it is taken down. */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
