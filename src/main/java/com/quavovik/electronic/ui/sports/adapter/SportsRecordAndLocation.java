package com.quavovik.electronic.ui.sports.adapter;

import com.quavovik.electronic.api.data.entity.SportEntity;

/**
 * One row of the sport history: the stored sport record.
 */
public class SportsRecordAndLocation {
    private final SportEntity sportRecord;

    public SportsRecordAndLocation(SportEntity sportRecord) {
        this.sportRecord = sportRecord;
    }

    public SportEntity getSportRecord() {
        return sportRecord;
    }
}
