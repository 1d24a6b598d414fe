/*
 * Room DAO for each user's illustrated items. insert replaces on conflict and clean empties the
 * whole table. Reads fetch a user's rows by sync flag, one row by itemId alone or by uid and
 * itemId, or a user's full list ordered by time, oldest first.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import java.util.List;

@Dao
public interface UserIllustratedItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserIllustratedItemEntity entity);

    @Query("DELETE FROM UserIllustratedItemEntity")
    void clean();

    @Query("SELECT * FROM UserIllustratedItemEntity WHERE uid = :uid AND sync = :sync")
    List<UserIllustratedItemEntity> findBySync(Long uid, boolean sync);

    /**
     * Matches itemId across every user, not just one.
     */
    @Query("SELECT * FROM UserIllustratedItemEntity WHERE itemId = :itemId LIMIT 1")
    UserIllustratedItemEntity findIllustratedById(Long itemId);

    @Query("SELECT * FROM UserIllustratedItemEntity WHERE uid = :uid AND itemId = :itemId LIMIT 1")
    UserIllustratedItemEntity findUserIllustratedItemById(Long uid, Long itemId);

    @Query("SELECT * FROM UserIllustratedItemEntity WHERE uid = :uid ORDER BY time ASC")
    List<UserIllustratedItemEntity> selectIllustratedListByUid(Long uid);
}
