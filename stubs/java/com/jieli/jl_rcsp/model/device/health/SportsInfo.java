// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device.health;

/** The workout on the watch: id (its start, device time), mode, state, record file and read interval. */
public class SportsInfo {
    private final int id;
    private final int mode;
    private final int state;
    private final int readRealTimeDataInterval;
    private final int heartRateMode;
    private final short recordFileId;
    private final int recordFileSize;

    public SportsInfo(int id, int mode, int state, int readRealTimeDataInterval, int heartRateMode, short recordFileId, int recordFileSize) {
        this.id = id;
        this.mode = mode;
        this.state = state;
        this.readRealTimeDataInterval = readRealTimeDataInterval;
        this.heartRateMode = heartRateMode;
        this.recordFileId = recordFileId;
        this.recordFileSize = recordFileSize;
    }

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getState() {
        return state;
    }

    public int getReadRealTimeDataInterval() {
        return readRealTimeDataInterval;
    }

    public int getHeartRateMode() {
        return heartRateMode;
    }

    public short getRecordFileId() {
        return recordFileId;
    }

    public int getRecordFileSize() {
        return recordFileSize;
    }

    @Override
    public String toString() {
        return "SportsInfo{id=" + id + ", mode=" + mode + ", state=" + state + ", file=" + recordFileId + '/' + recordFileSize + '}';
    }
}
