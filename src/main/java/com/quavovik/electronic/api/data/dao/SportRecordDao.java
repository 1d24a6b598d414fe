/*
 * Room DAO over the SportEntity table, where rows are looked up per user by uid and startTime.
 * Writes go through insert, which replaces a conflicting row, and update; reads fetch one record
 * at a start time, a user's rows with a given sync flag, the newest record as a plain value or as
 * LiveData, or one page of a list. clean empties the table for every user at once.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quavovik.electronic.api.data.entity.SportEntity;

import java.util.List;

@Dao
public interface SportRecordDao {
    /**
     * A row that clashes on the primary key or a unique column is deleted and replaced instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SportEntity record);

    @Update
    void update(SportEntity record);

    @Query("DELETE FROM SportEntity ")
    void clean();

    @Query("SELECT * FROM SportEntity WHERE uid = :uid AND startTime = :startTime LIMIT 1")
    SportEntity findByStartTime(Long uid, long startTime);

    @Query("SELECT * FROM SportEntity WHERE uid = :uid AND startTime = :startTime LIMIT 1")
    SportEntity hasRead(Long uid, long startTime);

    @Query("SELECT * FROM SportEntity  ")
    List<SportEntity> getAll();

    @Query("SELECT * FROM SportEntity WHERE uid = :uid AND sync = :sync")
    List<SportEntity> findBySync(Long uid, boolean sync);

    /**
     * Only rows with positive type and startTime count; returns null when the user has none.
     */
    @Query("SELECT * FROM SportEntity WHERE uid =:uid AND type > 0  AND startTime > 0  ORDER BY startTime DESC LIMIT 1")
    SportEntity getLastData(Long uid);

    @Query("SELECT * FROM SportEntity WHERE uid =:uid AND type > 0  AND startTime > 0  ORDER BY startTime DESC LIMIT 1")
    LiveData<SportEntity> getLastLiveData(Long uid);

    /**
     * Newest first, pageSize rows after skipping offset rows.
     */
    @Query("SELECT * FROM SportEntity WHERE uid =:uid AND type > 0  ORDER BY startTime DESC  limit :pageSize offset:offset ")
    List<SportEntity> selectByPage(Long uid, int pageSize, int offset);
}
