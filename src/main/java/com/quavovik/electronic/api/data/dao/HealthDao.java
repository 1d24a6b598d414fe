/*
 * Declares the Room queries for health records in the HealthEntity table, selected by uid, a type
 * byte and a time value; deleteTodayData is the one default method, and it builds a day range and
 * passes it to deleteByTime.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import java.util.List;

@Dao
public interface HealthDao {
    /**
     * A record that clashes on a unique or primary key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HealthEntity entity);

    @Query("DELETE FROM HealthEntity")
    void deleteAll();

    @Delete
    void deleteHealthEntities(HealthEntity... entities);

    @Query("DELETE FROM HealthEntity WHERE uid = :uid AND type = :type AND time BETWEEN :startTime AND :endTime")
    void deleteByTime(Long uid, byte type, long startTime, long endTime);

    /**
     * Returns only the newest matching record at or after startTime, or null when none exists.
     */
    @Query("SELECT * FROM HealthEntity WHERE uid = :uid AND type = :type AND time >= :startTime ORDER BY time DESC LIMIT 1")
    HealthEntity getTodayData(Long uid, byte type, long startTime);

    @Query("SELECT * FROM HealthEntity WHERE uid = :uid AND type = :type AND time BETWEEN :startTime AND :endTime ORDER BY time ASC")
    LiveData<List<HealthEntity>> findByTime(Long uid, byte type, long startTime, long endTime);

    @Query("SELECT * FROM HealthEntity WHERE uid = :uid AND type = :type AND time BETWEEN :startTime AND :endTime ORDER BY time DESC")
    LiveData<List<HealthEntity>> findByTimeDesc(Long uid, byte type, long startTime, long endTime);

    /**
     * Returns the newest record for the uid across all types.
     */
    @Query("SELECT * FROM HealthEntity WHERE uid = :uid ORDER BY time DESC LIMIT 1")
    HealthEntity getLastData(Long uid);

    @Query("SELECT * FROM HealthEntity WHERE uid = :uid AND sync = :sync")
    List<HealthEntity> findBySync(Long uid, boolean sync);

    /**
     * Deletes the records of one type in the day holding time.
     */
    default void deleteTodayData(Long uid, byte type, long time) {
        // deleteByTime includes both bounds, so records at the exact start or end of the day are
        // deleted too.
        deleteByTime(uid, type, CalendarUtil.removeTime(time), CustomTimeFormatUtil.getADayEndTime(time));
    }
}
