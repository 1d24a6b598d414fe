// Stand-in for AgentWeb (com.just.agentweb), written for this app: only what it calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Supplies the WebView a page is shown in and the layout that holds it. */
public interface IWebLayout {

    /** The view group to add to the screen; it contains the WebView. */
    ViewGroup getLayout();

    /** The WebView inside {@link #getLayout()}, or null to let the caller make one. */
    WebView getWebView();
}
