/*
 * Holds a single upgrade state code. setState returns this, so a call can be chained onto new
 * ApkState().
 */
package com.quavovik.electronic.api.upgrade;

public class ApkState {
    public static final int APK_STATE_IDLE = 0;
    public static final int APK_STATE_PREPARE = 1;
    public static final int APK_STATE_UPGRADE = 2;
    private int state;

    public int getState() {
        return state;
    }

    public ApkState setState(int state) {
        this.state = state;
        return this;
    }
}
