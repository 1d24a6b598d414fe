package com.quavovik.electronic.ui.bean;

/**
 * Adding a watch face file: state 1 start or download, 2 download progress, 3 transfer start,
 * 4 transfer progress, 5 finished (stopResult 0 is success).
 */
public class WatchFileState {
    private int state;
    private String fileInfo;
    private float progress;
    private int stopResult;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(String fileInfo) {
        this.fileInfo = fileInfo;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getStopResult() {
        return stopResult;
    }

    public void setStopResult(int stopResult) {
        this.stopResult = stopResult;
    }
}
