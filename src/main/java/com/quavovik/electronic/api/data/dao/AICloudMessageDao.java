/*
 * Declares the Room access for AICloudMessageEntity rows: a replace-on-conflict insert that
 * returns the row id, deletes and updates matched by the entity key, a wipe of the whole table,
 * and a paged read for one uid. In that read, index is a row offset rather than a page number, so
 * index 32 returns the third block of 16.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quavovik.electronic.api.data.entity.AICloudMessageEntity;

import java.util.List;

@Dao
public interface AICloudMessageDao {
    /**
     * REPLACE overwrites a row whose key clashes instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AICloudMessageEntity aiCloudMassageEntity);

    @Delete
    void deleteEntity(AICloudMessageEntity aiCloudMessageEntity);

    @Delete
    void deleteEntities(List<AICloudMessageEntity> list);

    @Update
    public void update(AICloudMessageEntity aiCloudMessageEntity);

    /**
     * 清空表，不区分用户
     */
    @Query("DELETE from AICloudMessageEntity")
    void clean();

    /**
     * 分页读取数据，单次取16条，按时间降序排列
     */
    @Query("SELECT * FROM AICloudMessageEntity WHERE uid = :uid AND id > 0 AND time < :validTime ORDER BY time DESC LIMIT :index,16")
    List<AICloudMessageEntity> getAICloudMessageByLimit(String uid, long index, long validTime);

}
