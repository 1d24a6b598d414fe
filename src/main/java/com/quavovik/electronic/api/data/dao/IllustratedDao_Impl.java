/*
 * Implements IllustratedDao over a RoomDatabase for the illustrated_able table. insert writes all
 * twenty columns with INSERT OR REPLACE through an adapter built in the constructor, deleteAll and
 * clean each empty the whole table inside a transaction, and three blocking reads map cursor rows
 * back into IllustratedEntity objects. Several fields are stored under other column names:
 * illustratedId in number, userId in uid and time in times. The insert column list, the bind
 * indexes and each read mapping must therefore change together. Every read acquires a pooled query
 * and, in finally, closes its cursor and releases the query.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.IllustratedEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1 generates for IllustratedDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IllustratedDao_Impl implements IllustratedDao {
  // Database handle used by every method for transactions, compiled statements and cursors.
  private final RoomDatabase __db;

  // Built once in the constructor; insert is its only user.
  private final EntityInsertionAdapter<IllustratedEntity> __insertionAdapterOfIllustratedEntity;

  public IllustratedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIllustratedEntity = new EntityInsertionAdapter<IllustratedEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists twenty columns, bound by position 1 to 20 in bind below. OR REPLACE deletes any
        // row that clashes on a unique or primary key and writes this one in its place.
        return "INSERT OR REPLACE INTO `illustrated_able` (`uuid`,`number`,`uid`,`name`,`mark`,`author`,`thumbnail`,`fileUrl`,`platform`,`width`,`height`,`blockNumber`,`total`,`enabledFlag`,`delFlag`,`sync`,`times`,`startTime`,`endTime`,`illustratedItems`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IllustratedEntity value) {
        // Each nullable field is checked first so that a null String or boxed number becomes SQL
        // NULL instead of failing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getIllustratedId() == null) {
          stmt.bindNull(2);
        } else {
          // illustratedId is stored in the number column, which the reads group and look up by.
          stmt.bindLong(2, value.getIllustratedId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          // userId goes into the uid column that selectIllustratedListByUid filters on.
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getMark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMark());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getThumbnail());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileUrl());
        }
        if (value.getPlatform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlatform());
        }
        // width through delFlag are bound without a null check, so rows written here never hold
        // NULL in these columns.
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        stmt.bindLong(12, value.getBlockNumber());
        stmt.bindLong(13, value.getTotal());
        stmt.bindLong(14, value.getEnabledFlag());
        stmt.bindLong(15, value.getDelFlag());
        // sync is stored as 1 or 0, and the reads treat any non-zero value as true.
        stmt.bindLong(16, value.isSync() ? 1 : 0);
        // The entity's time field is written to the times column, which the list queries sort by.
        stmt.bindLong(17, value.getTime());
        if (value.getStartTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getEndTime());
        }
        if (value.getIllustratedItems() == null) {
          stmt.bindNull(20);
        } else {
          // illustratedItems is stored as one text value exactly as given; no converter runs on it
          // here.
          stmt.bindString(20, value.getIllustratedItems());
        }
      }
    };
  }

  @Override
  public void insert(final IllustratedEntity entity) {
    // Fails fast if called inside a suspending (coroutine) transaction, then runs the insert in
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIllustratedEntity.insert(entity);
      // Only a completed insert reaches this mark; an exception skips it, and endTransaction rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM illustrated_able";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      // Removes every row regardless of uid; the count of affected rows is discarded.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is closed after the transaction ends, and an IOException from close is
      // swallowed so it cannot mask an earlier failure.
      try { _statement.close(); } catch (IOException ignored) { }
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM illustrated_able";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      // Uses the same statement and transaction handling as deleteAll, so every row in
      // illustrated_able is removed.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try { _statement.close(); } catch (IOException ignored) { }
    }
  }

  @Override
  public List<IllustratedEntity> selectIllustratedAllList() {
    // GROUP BY number returns one row per distinct number. SQLite takes the other columns from one
    // row of each group, and rows with a NULL number form a single group. times ASC then puts the
    // earliest first.
    final String _sql = "select * from illustrated_able  GROUP BY number order by  times ASC";
    // Zero placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name before iterating, so a missing column throws even on an empty
      // table.
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // The number column feeds illustratedId, uid feeds userId, and times feeds time.
      final int _cIllustratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blockNumber");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cEnabledFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFlag");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cIllustratedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "illustratedItems");
      // An empty table gives an empty list, never null.
      final List<IllustratedEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IllustratedEntity _item = new IllustratedEntity();
        // Nullable columns are copied only when not NULL; otherwise the entity keeps its default.
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        if (!_cursor.isNull(_cIllustratedId)) _item.setIllustratedId(_cursor.getLong(_cIllustratedId));
        if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
        if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
        if (!_cursor.isNull(_cMark)) _item.setMark(_cursor.getString(_cMark));
        if (!_cursor.isNull(_cAuthor)) _item.setAuthor(_cursor.getString(_cAuthor));
        if (!_cursor.isNull(_cThumbnail)) _item.setThumbnail(_cursor.getString(_cThumbnail));
        if (!_cursor.isNull(_cFileUrl)) _item.setFileUrl(_cursor.getString(_cFileUrl));
        if (!_cursor.isNull(_cPlatform)) _item.setPlatform(_cursor.getString(_cPlatform));
        _item.setWidth(_cursor.getInt(_cWidth));
        _item.setHeight(_cursor.getInt(_cHeight));
        _item.setBlockNumber(_cursor.getInt(_cBlockNumber));
        _item.setTotal(_cursor.getInt(_cTotal));
        _item.setEnabledFlag(_cursor.getInt(_cEnabledFlag));
        _item.setDelFlag(_cursor.getInt(_cDelFlag));
        // Any non-zero integer counts as synced.
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _item.setTime(_cursor.getLong(_cTime));
        if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
        if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
        if (!_cursor.isNull(_cIllustratedItems)) _item.setIllustratedItems(_cursor.getString(_cIllustratedItems));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query; _statement is not used after this.
      _statement.release();
    }
  }

  @Override
  public List<IllustratedEntity> selectIllustratedListByUid(final Long uid1) {
    // Filters on uid before grouping, so each number appears at most once per user. A null uid1
    // binds NULL, and uid = NULL matches no row.
    final String _sql = "select * from illustrated_able WHERE uid = ? GROUP BY number order by  times ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid1 == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cIllustratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blockNumber");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cEnabledFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFlag");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cIllustratedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "illustratedItems");
      final List<IllustratedEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IllustratedEntity _item = new IllustratedEntity();
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        if (!_cursor.isNull(_cIllustratedId)) _item.setIllustratedId(_cursor.getLong(_cIllustratedId));
        if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
        if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
        if (!_cursor.isNull(_cMark)) _item.setMark(_cursor.getString(_cMark));
        if (!_cursor.isNull(_cAuthor)) _item.setAuthor(_cursor.getString(_cAuthor));
        if (!_cursor.isNull(_cThumbnail)) _item.setThumbnail(_cursor.getString(_cThumbnail));
        if (!_cursor.isNull(_cFileUrl)) _item.setFileUrl(_cursor.getString(_cFileUrl));
        if (!_cursor.isNull(_cPlatform)) _item.setPlatform(_cursor.getString(_cPlatform));
        _item.setWidth(_cursor.getInt(_cWidth));
        _item.setHeight(_cursor.getInt(_cHeight));
        _item.setBlockNumber(_cursor.getInt(_cBlockNumber));
        _item.setTotal(_cursor.getInt(_cTotal));
        _item.setEnabledFlag(_cursor.getInt(_cEnabledFlag));
        _item.setDelFlag(_cursor.getInt(_cDelFlag));
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _item.setTime(_cursor.getLong(_cTime));
        if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
        if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
        if (!_cursor.isNull(_cIllustratedItems)) _item.setIllustratedItems(_cursor.getString(_cIllustratedItems));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public IllustratedEntity findIllustratedById(final long id) {
    // number IS ? acts like = here because a bound long is never NULL. Without ORDER BY, LIMIT 1
    // keeps whichever matching row SQLite yields first.
    final String _sql = "select * from illustrated_able WHERE number is ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cIllustratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final int _cAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cBlockNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blockNumber");
      final int _cTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cEnabledFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledFlag");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cIllustratedItems = CursorUtil.getColumnIndexOrThrow(_cursor, "illustratedItems");
      // No matching row yields null rather than an exception.
      if (!_cursor.moveToFirst()) return null;
      final IllustratedEntity _item = new IllustratedEntity();
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cIllustratedId)) _item.setIllustratedId(_cursor.getLong(_cIllustratedId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
      if (!_cursor.isNull(_cMark)) _item.setMark(_cursor.getString(_cMark));
      if (!_cursor.isNull(_cAuthor)) _item.setAuthor(_cursor.getString(_cAuthor));
      if (!_cursor.isNull(_cThumbnail)) _item.setThumbnail(_cursor.getString(_cThumbnail));
      if (!_cursor.isNull(_cFileUrl)) _item.setFileUrl(_cursor.getString(_cFileUrl));
      if (!_cursor.isNull(_cPlatform)) _item.setPlatform(_cursor.getString(_cPlatform));
      _item.setWidth(_cursor.getInt(_cWidth));
      _item.setHeight(_cursor.getInt(_cHeight));
      _item.setBlockNumber(_cursor.getInt(_cBlockNumber));
      _item.setTotal(_cursor.getInt(_cTotal));
      _item.setEnabledFlag(_cursor.getInt(_cEnabledFlag));
      _item.setDelFlag(_cursor.getInt(_cDelFlag));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      _item.setTime(_cursor.getLong(_cTime));
      if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
      if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
      if (!_cursor.isNull(_cIllustratedItems)) _item.setIllustratedItems(_cursor.getString(_cIllustratedItems));
      return _item;
    } finally {
      _cursor.close();
      // The cursor is closed before the query is returned to the pool, on both the null and the
      // found path.
      _statement.release();
    }
  }

  // Empty because each column is a String, number or boolean that binds without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
