/*
 * Carries out UserIllustratedItemDao's SQL using Room's pooled queries and one insertion adapter
 * that binds the ten entity columns. insert and clean each run in their own transaction. The four
 * reads bind their arguments, resolve all ten column indexes, and then map either every row into a
 * list or the first row into an entity. They return an empty list or null when nothing matches,
 * and each one closes its cursor and releases its query in a finally block.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1 generates for UserIllustratedItemDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserIllustratedItemDao_Impl implements UserIllustratedItemDao {
  // Database that every query and transaction here runs on.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<UserIllustratedItemEntity> __insertionAdapterOfUserIllustratedItemEntity;

  public UserIllustratedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserIllustratedItemEntity = new EntityInsertionAdapter<UserIllustratedItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The parameter numbers in bind follow this column order, from uuid as 1 to sync as 10. OR
        // REPLACE deletes a row that clashes on the primary key or a unique column and puts the
        // new one in its place.
        return "INSERT OR REPLACE INTO `UserIllustratedItemEntity` (`uuid`,`uid`,`itemId`,`id`,`userId`,`serialNo`,`total`,`time`,`delFlag`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserIllustratedItemEntity value) {
        // uuid, uid, itemId, id and userId bind SQL NULL when null; serialNo, total, time and
        // delFlag are bound directly with no null branch.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getItemId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUserId());
        }
        stmt.bindLong(6, value.getSerialNo());
        stmt.bindLong(7, value.getTotal());
        stmt.bindLong(8, value.getTime());
        stmt.bindLong(9, value.getDelFlag());
        // SQLite has no boolean type, so sync is stored as 1 for true and 0 for false; the reads
        // turn any non-zero value back into true.
        stmt.bindLong(10, value.isSync() ? 1 : 0);
      }
    };
  }

  // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public void insert(final UserIllustratedItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserIllustratedItemEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows of every user, not only the current one.
  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM UserIllustratedItemEntity";
    // Compiled before the transaction and closed after endTransaction. The IOException from close
    // is ignored so that it cannot mask an earlier failure.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _statement.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<UserIllustratedItemEntity> findBySync(final Long uid, final boolean sync) {
    final String _sql = "SELECT * FROM UserIllustratedItemEntity WHERE uid = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    // Bound as 1 or 0, which matches how insert stores the flag.
    _statement.bindLong(2, sync ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop, so a missing column throws even when no row
      // matches.
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Sized from the cursor's row count; when nothing matches the list stays empty and is never
      // null.
      final List<UserIllustratedItemEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserIllustratedItemEntity _item = new UserIllustratedItemEntity();
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
        if (!_cursor.isNull(_cItemId)) _item.setItemId(_cursor.getLong(_cItemId));
        if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
        if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
        // serialNo is read back through getShort, so it comes out as a 16-bit value.
        _item.setSerialNo(_cursor.getShort(_cSerialNo));
        _item.setTotal(_cursor.getInt(_cTotal));
        _item.setTime(_cursor.getLong(_cTime));
        _item.setDelFlag(_cursor.getInt(_cDelFlag));
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserIllustratedItemEntity findIllustratedById(final Long itemId) {
    final String _sql = "SELECT * FROM UserIllustratedItemEntity WHERE itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (itemId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      if (!_cursor.moveToFirst()) return null;
      final UserIllustratedItemEntity _item = new UserIllustratedItemEntity();
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      if (!_cursor.isNull(_cItemId)) _item.setItemId(_cursor.getLong(_cItemId));
      if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      _item.setSerialNo(_cursor.getShort(_cSerialNo));
      _item.setTotal(_cursor.getInt(_cTotal));
      _item.setTime(_cursor.getLong(_cTime));
      _item.setDelFlag(_cursor.getInt(_cDelFlag));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserIllustratedItemEntity findUserIllustratedItemById(final Long uid, final Long itemId) {
    final String _sql = "SELECT * FROM UserIllustratedItemEntity WHERE uid = ? AND itemId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    if (itemId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      if (!_cursor.moveToFirst()) return null;
      final UserIllustratedItemEntity _item = new UserIllustratedItemEntity();
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      if (!_cursor.isNull(_cItemId)) _item.setItemId(_cursor.getLong(_cItemId));
      if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      _item.setSerialNo(_cursor.getShort(_cSerialNo));
      _item.setTotal(_cursor.getInt(_cTotal));
      _item.setTime(_cursor.getLong(_cTime));
      _item.setDelFlag(_cursor.getInt(_cDelFlag));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserIllustratedItemEntity> selectIllustratedListByUid(final Long uid) {
    final String _sql = "SELECT * FROM UserIllustratedItemEntity WHERE uid = ? ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final List<UserIllustratedItemEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserIllustratedItemEntity _item = new UserIllustratedItemEntity();
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
        if (!_cursor.isNull(_cItemId)) _item.setItemId(_cursor.getLong(_cItemId));
        if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
        if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
        _item.setSerialNo(_cursor.getShort(_cSerialNo));
        _item.setTotal(_cursor.getInt(_cTotal));
        _item.setTime(_cursor.getLong(_cTime));
        _item.setDelFlag(_cursor.getInt(_cDelFlag));
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells the database that this DAO declares no type converters; the returned empty list is
  // immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
