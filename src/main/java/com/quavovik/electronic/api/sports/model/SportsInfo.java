package com.quavovik.electronic.api.sports.model;

import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;

/**
 * The app's copy of the workout state the watch reports: its id (also the start time), type,
 * status, whether it uses the map, the real-time read interval, the heart-rate mode, and the
 * record file to read once it ends.
 */
public class SportsInfo {
    public int id;
    public int type;
    public int status;
    public boolean useMap;
    public long startTime;
    public int readRealDataInterval;
    public int heartRateMode;
    public QueryFileTask.File file;

    @Override
    public String toString() {
        return "SportsInfo{id=" + id + ", type=" + type + ", status=" + status + ", useMap=" + useMap
                + ", startTime=" + startTime + ", readRealDataInterval=" + readRealDataInterval
                + ", heartRateMode=" + heartRateMode + ", file=" + file + '}';
    }
}
