/*
 * Room DAO for locally stored user rows. insert replaces on conflict and updateUserInfo rewrites
 * an existing row. Two deletes clear every row or all rows but one uid, and reads return a row by
 * uid or the first row as LiveData.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import com.quavovik.electronic.api.data.entity.UserEntity;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserEntity user);

    @Query("DELETE FROM UserEntity")
    void deleteAll();

    @Query("DELETE FROM UserEntity WHERE uid != :uid")
    void deleteOtherAll(Long uid);

    @Query("SELECT * FROM UserEntity LIMIT 1")
    LiveData<UserEntity> findUserLiveData();

    @Query("SELECT * FROM UserEntity WHERE uid = :uid LIMIT 1")
    UserEntity getUserById(Long uid);

    @Update
    void updateUserInfo(UserEntity user);
}
