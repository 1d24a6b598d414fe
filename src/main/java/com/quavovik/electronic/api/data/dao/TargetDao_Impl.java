/*
 * Implements TargetDao's single lookup. It runs the SQL through a pooled Room query, maps the
 * first row's uid and steps onto a new TargetEntity, and returns null when no row matches.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.quavovik.electronic.api.data.entity.TargetEntity;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1 generates for TargetDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetDao_Impl implements TargetDao {
  private final RoomDatabase __db;

  public TargetDao_Impl(RoomDatabase __db) {
    this.__db = __db;

  }

  @Override
  public TargetEntity findByUid(final Long uid) {
    final String _sql = "SELECT * FROM TargetEntity WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uid binds SQL NULL, and uid = NULL is never true, so the method then returns null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved before any row is read, so a table without uid or steps throws
      // even when nothing matches.
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      if (!_cursor.moveToFirst()) return null;
      final TargetEntity _item = new TargetEntity();
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      // steps has no null branch, so it takes whatever getInt returns for that column.
      _item.setSteps(_cursor.getInt(_cSteps));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
