/*
 * Mutable snapshot of one upgrade that is filled through chained setters and then read by
 * observers. It carries the state code, and the stop result and error for a stopped run. It also
 * holds the offered package, the local file path, the progress, and which part of a multi-part
 * upgrade is running (otaIndex of otaTotal). A new instance starts at state 0 with every other
 * field at its default.
 */
package com.quavovik.electronic.api.upgrade;

import com.jieli.jl_bt_ota.model.base.BaseError;

/**
 * One upgrade's progress as the view models publish it: state 0 idle, 1 new version offered,
 * 2 file ready, 3 started, 4 upgrading, 5 stopped (stop result 1 success, 2 error, 3 cancel),
 * 6 downloading. Setters return this so steps can be chained.
 */
public class OtaState {
    private int state;
    /**
     * Defaults to 0, which is none of the three stop results.
     */
    private int stopResult;
    /**
     * The OTA library's error object; null until setError is called.
     */
    private BaseError error;
    private OtaFileMsg message;
    private String otaFilePath;
    private boolean forceUpgrade;
    private float otaProgress;
    private int otaType;
    private int otaTotal;
    /**
     * Printed by toString together with otaTotal as index/total, for example otaIndex=2/3.
     */
    private int otaIndex;
    private String otaFileInfo;

    public int getState() {
        return state;
    }

    public OtaState setState(int state) {
        this.state = state;
        return this;
    }

    public int getStopResult() {
        return stopResult;
    }

    public OtaState setStopResult(int stopResult) {
        this.stopResult = stopResult;
        return this;
    }

    public BaseError getError() {
        return error;
    }

    public OtaState setError(BaseError error) {
        this.error = error;
        return this;
    }

    public OtaFileMsg getMessage() {
        return message;
    }

    public OtaState setMessage(OtaFileMsg message) {
        this.message = message;
        return this;
    }

    public String getOtaFilePath() {
        return otaFilePath;
    }

    public OtaState setOtaFilePath(String otaFilePath) {
        this.otaFilePath = otaFilePath;
        return this;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a setter chain and must be
     * called on its own.
     */
    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public float getOtaProgress() {
        return otaProgress;
    }

    public OtaState setOtaProgress(float otaProgress) {
        this.otaProgress = otaProgress;
        return this;
    }

    /** 1 firmware, 2 its second stage, 3 resources. */
    public int getOtaType() {
        return otaType;
    }

    public OtaState setOtaType(int otaType) {
        this.otaType = otaType;
        return this;
    }

    public int getOtaTotal() {
        return otaTotal;
    }

    public OtaState setOtaTotal(int otaTotal) {
        this.otaTotal = otaTotal;
        return this;
    }

    public int getOtaIndex() {
        return otaIndex;
    }

    public OtaState setOtaIndex(int otaIndex) {
        this.otaIndex = otaIndex;
        return this;
    }

    public String getOtaFileInfo() {
        return otaFileInfo;
    }

    public OtaState setOtaFileInfo(String otaFileInfo) {
        this.otaFileInfo = otaFileInfo;
        return this;
    }

    @Override
    public String toString() {
        // message is printed through OtaFileMsg.toString, so its hash and explain do not appear
        // here.
        return "OtaState{state=" + state + ", stopResult=" + stopResult + ", error=" + error + ", message=" + message
                + ", otaFilePath='" + otaFilePath + "', forceUpgrade=" + forceUpgrade + ", otaProgress=" + otaProgress
                + ", otaType=" + otaType + ", otaIndex=" + otaIndex + "/" + otaTotal + ", otaFileInfo='" + otaFileInfo + "'}";
    }
}
