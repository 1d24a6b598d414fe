/*
 * Status snapshot for a theme job: one of the STATE_ codes, a float progress, theme file names and
 * local files. Setters return this, so calls chain, e.g. new
 * ThemeState().setState(STATE_DOWNLOAD).setProgress(0.5f). Lists are kept by reference, not
 * copied.
 */
package com.quavovik.electronic.ui.bean;

import java.io.File;
import java.util.List;

public class ThemeState {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_DOWNLOAD = 2;
    public static final int STATE_TRANSFER = 3;
    public static final int STATE_FINISH = 4;
    /**
     * Codes jump from 4 to 8, so compare against the constants, not by counting up from
     * STATE_IDLE.
     */
    public static final int STATE_ERROR = 8;
    public static final int STATE_STOP = 9;

    private float progress;

    public float getProgress() {
        return progress;
    }

    public ThemeState setProgress(float progress) {
        this.progress = progress;
        return this;
    }

    private List<String> themeFiles;

    public List<String> getThemeFiles() {
        return themeFiles;
    }

    public ThemeState setThemeFiles(List<String> themeFiles) {
        this.themeFiles = themeFiles;
        return this;
    }

    private List<File> localFiles;

    public List<File> getLocalFiles() {
        return localFiles;
    }

    public ThemeState setLocalFiles(List<File> localFiles) {
        this.localFiles = localFiles;
        return this;
    }

    /**
     * Starts at 0, equal to STATE_IDLE, so a fresh instance reads as idle.
     */
    private int state;

    public int getState() {
        return state;
    }

    public ThemeState setState(int state) {
        this.state = state;
        return this;
    }
}
