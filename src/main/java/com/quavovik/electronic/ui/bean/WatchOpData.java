/*
 * Carries one report of a watch face operation to the screens as a mutable bean. op says which
 * operation is running, and state moves from 1 (start) through 2 (progress) to 3 (end). The result
 * and message matter at the end, where a result of 0 is success. A fresh instance has every number
 * at 0 and both strings null.
 */
package com.quavovik.electronic.ui.bean;

/**
 * Progress of a watch face operation: op (what is done), state (1 start, 2 progress, 3 end),
 * progress, the file, and the result (0 success) with a message.
 */
public class WatchOpData {
    private int op;
    private int state;
    private float progress;
    private String filePath;
    private int result;
    private String message;

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Lists every field for logs, with the file path and message in quotes.
        return "WatchOpData{op=" + op + ", state=" + state + ", progress=" + progress + ", filePath='" + filePath
                + "', result=" + result + ", message='" + message + "'}";
    }
}
