package com.quavovik.electronic.api.data.dao;

import androidx.room.Dao;

/**
 * The database declares this DAO; no caller queries it yet.
 */
@Dao
public interface LocationDao {
}
