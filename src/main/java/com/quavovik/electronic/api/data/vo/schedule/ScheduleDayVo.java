/*
 * Day variant of ScheduleLiveDataVo whose createTestData returns null, so it supplies no test
 * LiveData.
 */
package com.quavovik.electronic.api.data.vo.schedule;

import androidx.lifecycle.LiveData;

import com.quavovik.electronic.api.data.entity.ScheduleEntity;

public class ScheduleDayVo extends ScheduleLiveDataVo {

    @Override
    public LiveData<ScheduleEntity> createTestData(long startTime, long endTime) {
        return null;
    }
}
