/*
 * Room DAO that reads the one TargetEntity row stored for a user id.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.quavovik.electronic.api.data.entity.TargetEntity;

@Dao
public interface TargetDao {
    @Query("SELECT * FROM TargetEntity WHERE uid = :uid LIMIT 1")
    TargetEntity findByUid(Long uid);
}
