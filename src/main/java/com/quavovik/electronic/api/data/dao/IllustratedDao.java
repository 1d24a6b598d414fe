/*
 * Declares Room access for the illustrated_able table: replacing inserts, two whole-table wipes,
 * and reads grouped by number so each number appears once, ordered by times ascending.
 */
package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quavovik.electronic.api.data.entity.IllustratedEntity;

import java.util.List;

@Dao
public interface IllustratedDao {


    // 1、增
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(IllustratedEntity entity);

    // 1.1 删除表所有内容，表数据结构不变
    // run this method on a background thread
    @Query("DELETE FROM illustrated_able")
    void deleteAll();
    // 2.2 删除表所有内容
    // run this method on a background thread
    @Query("DELETE FROM illustrated_able")
    void clean();
    //04.查
    @Query("select * from illustrated_able  GROUP BY number order by  times ASC")
    List<IllustratedEntity> selectIllustratedAllList();
    /**
     * Same grouping and order as selectIllustratedAllList, restricted to rows whose uid equals
     * uid1.
     */
    @Query("select * from illustrated_able WHERE uid = :uid1 GROUP BY number order by  times ASC")
    List<IllustratedEntity> selectIllustratedListByUid(Long uid1);
    /**
     * IS compares like = here but would also match NULL; with LIMIT 1 the result is one entity, or
     * null when no row matches.
     */
    @Query("select * from illustrated_able WHERE number is :id  LIMIT 1")
    IllustratedEntity findIllustratedById(long id);
}
