// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.listener;

/** Told the index (from 0) of each guide page as it is shown. */
public interface OnPageChangedListener {

    void onPageChanged(int page);
}
