package com.quavovik.electronic.ui.sports.data;

/**
 * Where the record of a finished sport is: 0 nothing requested, 1 reading it from the watch,
 * 2 read, -1 failed; with the sport's start time and type.
 */
public class RequestRecordState {
    public static final RequestRecordState NO_STATE = new RequestRecordState(0, 0, 0);
    public static final RequestRecordState FAILED_STATE = new RequestRecordState(-1, 0, 0);

    public final int status;
    public final long startTime;
    public final int type;

    public RequestRecordState(int status, long startTime, int type) {
        this.status = status;
        this.startTime = startTime;
        this.type = type;
    }
}
