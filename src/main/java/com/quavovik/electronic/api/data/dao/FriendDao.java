/*
 * Declares the Room queries for the friends table: replace-on-conflict inserts, deletes by entity,
 * friendId, owner or exclusion list, a single-entity update, and lookups by owner userId, friendId
 * or macAddress.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quavovik.electronic.api.data.entity.FriendEntity;

import java.util.List;

/**
 * 好友数据库操作类
 *
 */

@Dao
public interface FriendDao {
    // 1、增
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FriendEntity friend);

    /**
     * Same REPLACE behaviour as insert, so a row with a clashing key is replaced rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addFriend(FriendEntity friend);

    // 1.1 删除表所有内容，表数据结构不变
    // run this method on a background thread
    @Query("DELETE FROM friends")
    void deleteAll();

    // 2、删
    // 2.1 删除实体类
    @Delete
    void deleteFriends(List<FriendEntity> list);

    @Delete
    void deleteFriend(FriendEntity friend);

    /**
     * Keeps only rows whose friendId is in the array. For friendIds [3, 7], every other friend row
     * is deleted, whatever its userId.
     */
    @Query("DELETE FROM friends WHERE friendId NOT IN (:friendIds)")
    void deleteOtherList(Long[] friendIds);

    // 2.2 删除表所有内容
    // run this method on a background thread
    @Query("DELETE FROM friends")
    void clean();

    // 05、改
    // 05.1修改单条好友信息
    @Update
    void updateFriendInfo(FriendEntity friend);

    @Query("SELECt * FROM friends where userId=:userId")
    List<FriendEntity> getMyFriends(Long userId);

    @Query("SELECT * FROM friends WHERE friendId = :friendId")
    FriendEntity getFriendById(Long friendId);

    @Query("SELECT * FROM friends WHERE macAddress = :macAddress")
    FriendEntity getFriendByMacAddress(String macAddress);

    /**
     * Same filter as getFriendById, but LIMIT 1 means at most one row is read.
     */
    @Query("select * from friends where friendId=:id  LIMIT 1")
    FriendEntity findById(Long id);

    /**
     * 清除不属于该用户的好友
     */
    @Query("DELETE FROM friends where userId !=:userId")
    void deleteFriendsOtherByUserId(Long userId);

    /**
     * Removes rows by friendId without needing a loaded entity.
     */
    @Query("DELETE  FROM friends WHERE friendId =:friendId")
    void deleteFriendByFriendId(Long friendId);
}
