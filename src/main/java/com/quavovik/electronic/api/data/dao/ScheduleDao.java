/*
 * Declares Room access to ScheduleEntity rows: a replacing insert, deletes by table, uuid or id,
 * and reads by owner uid, by sync flag, by id and by overlapping date range. The date-range read
 * is returned as LiveData that refreshes when the table changes.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import java.util.List;

@Dao
public interface ScheduleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScheduleEntity schedule);

    @Query("DELETE FROM ScheduleEntity")
    void deleteAll();

    /**
     * Runs the same statement as deleteAll, emptying the table for every uid.
     */
    @Query("DELETE FROM ScheduleEntity")
    void clean();

    @Query("DELETE FROM ScheduleEntity WHERE uuid = :uuid")
    void deleteSchedule(String uuid);

    @Query("DELETE FROM ScheduleEntity WHERE id = :id")
    void deleteScheduleById(Long id);

    @Query("SELECT * FROM ScheduleEntity WHERE uid = :uid")
    List<ScheduleEntity> findAllList(Long uid);

    @Query("SELECT * FROM ScheduleEntity WHERE uid = :uid AND sync = :sync")
    List<ScheduleEntity> findBySync(Long uid, boolean sync);

    @Query("SELECT * FROM ScheduleEntity WHERE uid = :uid AND id = :id LIMIT 1")
    ScheduleEntity findScheduleById(Long uid, Long id);

    @Query("SELECT * FROM ScheduleEntity WHERE uid = :uid AND startTime <= :endTime AND endTime >= :startTime ORDER BY alarmHour, alarmMinute")
    LiveData<List<ScheduleEntity>> findScheduleListByDate(Long uid, long startTime, long endTime);
}
