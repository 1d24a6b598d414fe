// Stand-in for Jieli OTA SDK (jl_bt_ota), written from the app's calls: only what it uses.
package com.jieli.jl_bt_ota.impl;

/** The OTA library's device authentication; it shares the RCSP library's time limit. */
public class RcspAuth {

    public static void setAuthTimeout(long timeoutMs) {
        com.jieli.jl_rcsp.impl.RcspAuth.setAuthTimeout(timeoutMs);
    }
}
