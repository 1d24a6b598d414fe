package com.quavovik.electronic.ui.model;

import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;

/**
 * View model of the watch's alarm and finder screens: the watch connection they close on, and the
 * alarms, which are the watch's schedule records (read, saved and deleted as schedules are). An
 * alarm is on while its status byte (the record's mode, 0x80 for a new one) is not 0.
 */
public class AlarmViewModel extends ScheduleViewModel {
    public static final byte STATUS_ON = (byte) 0x80;

    public static boolean isOpen(ScheduleEntity alarm) {
        return alarm.getMode() != 0;
    }

    /** Turns the alarm on or off on the server and the watch, as an edit of it. */
    public void setOpen(ScheduleEntity alarm, boolean open, OpCallback<Boolean> callback) {
        alarm.setMode(open ? STATUS_ON : 0);
        updateSchedule(alarm, callback);
    }
}
