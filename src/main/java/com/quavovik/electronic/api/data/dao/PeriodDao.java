/*
 * Declares Room access to PeriodEntity rows: an insert that replaces a clashing row, a delete of
 * every row, and a lookup of one row by userId.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.quavovik.electronic.api.data.entity.PeriodEntity;

@Dao
public interface PeriodDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PeriodEntity entity);

    @Query("DELETE FROM PeriodEntity")
    void deleteAll();

    @Query("SELECT * FROM PeriodEntity WHERE userId = :userId LIMIT 1")
    PeriodEntity findById(Long userId);
}
