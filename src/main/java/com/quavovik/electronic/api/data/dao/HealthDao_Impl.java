/*
 * Implements HealthDao over a RoomDatabase. Each write runs in a transaction that is marked
 * successful only after its statement ran, so endTransaction commits on success and rolls back on
 * an exception. Each read acquires a pooled RoomSQLiteQuery, binds uid, type and time bounds, and
 * maps cursor rows into HealthEntity objects over the same eleven columns. getLastData and
 * findBySync share __entities for that mapping, while getTodayData and the two LiveData queries
 * repeat it inline. findByTime and findByTimeDesc return LiveData that reruns its query whenever
 * the HealthEntity table changes.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the form Room 2.6.1 generates for HealthDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDao_Impl implements HealthDao {
  // Database handle shared by every method; it supplies the transactions, compiled statements and
  // cursors, and the invalidation tracker behind the LiveData queries.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by insert, which reuses its INSERT OR REPLACE
  // statement against __db.
  private final EntityInsertionAdapter<HealthEntity> __insertionAdapterOfHealthEntity;

  // Used only by deleteHealthEntities; it matches rows on uid, type and id together, not on id
  // alone.
  private final EntityDeletionOrUpdateAdapter<HealthEntity> __deletionAdapterOfHealthEntity;

  public HealthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthEntity = new EntityInsertionAdapter<HealthEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists all eleven columns in the order bind fills placeholders 1 to 11, so adding a
        // column means updating this list, the bind indexes and every cursor mapping below. OR
        // REPLACE deletes a row that clashes on a unique or primary key and writes this one in its
        // place.
        return "INSERT OR REPLACE INTO `HealthEntity` (`id`,`uid`,`type`,`time`,`version`,`space`,`dataSource`,`sync`,`macAddress`,`crcCode`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthEntity value) {
        stmt.bindLong(1, value.getId());
        // Boxed and reference fields are null-checked first because passing a null uid to bindLong
        // would fail on unboxing; SQL NULL is bound instead.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        // The byte fields widen to long without loss, and the read path narrows them back with a
        // byte cast.
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTime());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getSpace());
        stmt.bindLong(7, value.getDataSource());
        // SQLite has no boolean type, so sync is stored as 1 or 0, and the reads treat any
        // non-zero value as true.
        stmt.bindLong(8, value.isSync() ? 1 : 0);
        if (value.getMacAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMacAddress());
        }
        if (value.getCrcCode() == null) {
          stmt.bindNull(10);
        } else {
          // crcCode and data are stored as BLOBs exactly as given, and a null array becomes SQL
          // NULL rather than an empty blob.
          stmt.bindBlob(10, value.getCrcCode());
        }
        if (value.getData() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindBlob(11, value.getData());
        }
      }
    };
    this.__deletionAdapterOfHealthEntity = new EntityDeletionOrUpdateAdapter<HealthEntity>(__db) {
      @Override
      public String createQuery() {
        // All three keys must match. A null uid binds NULL, and uid = NULL is never true in SQL,
        // so such an entity deletes nothing.
        return "DELETE FROM `HealthEntity` WHERE `uid` = ? AND `type` = ? AND `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insert(final HealthEntity entity) {
    // Room's check that this blocking call is not made inside a suspending (coroutine)
    // transaction; after it the insert runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHealthEntity.insert(entity);
      // This line marks the transaction as successful, which lets endTransaction commit. If insert
      // throws, the line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM HealthEntity";
    // The statement is compiled on each call and closed in finally after the transaction ends,
    // whether or not the delete succeeded.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      // Removes rows of every uid and type; the count of affected rows is discarded.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  @Override
  public void deleteHealthEntities(final HealthEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each entity in the array, all inside
      // this one transaction, so an exception rolls back every delete in the batch. An empty array
      // runs nothing and just commits.
      __deletionAdapterOfHealthEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTime(final Long uid, final byte type, final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM HealthEntity WHERE uid = ? AND type = ? AND time BETWEEN ? AND ?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    // Parameters are bound in SQL order: uid, then type, then the two time bounds.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    _statement.bindLong(2, type);
    _statement.bindLong(3, startTime);
    // BETWEEN includes both ends, so with startTime 1000 and endTime 2000, rows at exactly 1000
    // and 2000 are deleted too; if startTime is greater than endTime, nothing matches.
    _statement.bindLong(4, endTime);
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  @Override
  public HealthEntity getTodayData(final Long uid, final byte type, final long startTime) {
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? AND type = ? AND time >= ? ORDER BY time DESC LIMIT 1";
    // The second argument is the placeholder count and must equal the number of ? marks in the
    // SQL; release in finally returns the pooled query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    _statement.bindLong(2, type);
    _statement.bindLong(3, startTime);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means there is no
    // cancellation signal; the live cursor is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name before the cursor moves, so a table missing any of
      // these columns throws even when no row matches.
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
      final int _cDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
      final int _cData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Descending time with LIMIT 1 leaves only the newest row at or after startTime; when no row
      // matches, the method returns null rather than throwing.
      if (!_cursor.moveToFirst()) return null;
      final HealthEntity _item = new HealthEntity();
      _item.setId(_cursor.getLong(_cId));
      // A NULL uid leaves the entity's uid unset instead of reading it through getLong.
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      // Narrowing back to byte keeps any value written from a byte intact, but a stored 200 would
      // come back as -56.
      _item.setType((byte) _cursor.getShort(_cType));
      _item.setTime(_cursor.getLong(_cTime));
      _item.setVersion((byte) _cursor.getShort(_cVersion));
      _item.setSpace((byte) _cursor.getShort(_cSpace));
      _item.setDataSource((byte) _cursor.getShort(_cDataSource));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      if (!_cursor.isNull(_cCrcCode)) _item.setCrcCode(_cursor.getBlob(_cCrcCode));
      if (!_cursor.isNull(_cData)) _item.setData(_cursor.getBlob(_cData));
      return _item;
    } finally {
      _cursor.close();
      // release returns the query to Room's shared pool, so _statement must not be used after
      // this.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HealthEntity>> findByTime(final Long uid, final byte type, final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? AND type = ? AND time BETWEEN ? AND ? ORDER BY time ASC";
    // The statement is bound once here, and the callable below reuses it on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    _statement.bindLong(2, type);
    _statement.bindLong(3, startTime);
    _statement.bindLong(4, endTime);
    // createLiveData runs call() on a background executor while the LiveData is active and again
    // after each write that invalidates the HealthEntity table, emitting a fresh list each time.
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HealthEntity"}, false, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
          final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
          final int _cData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is presized from the row count, and an empty range yields an empty list,
          // never null.
          final List<HealthEntity> _result = new ArrayList<>(_cursor.getCount());
          // Rows arrive in ascending time order, so index 0 is the oldest record in the range.
          while (_cursor.moveToNext()) {
            final HealthEntity _item = new HealthEntity();
            _item.setId(_cursor.getLong(_cId));
            if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
            _item.setType((byte) _cursor.getShort(_cType));
            _item.setTime(_cursor.getLong(_cTime));
            _item.setVersion((byte) _cursor.getShort(_cVersion));
            _item.setSpace((byte) _cursor.getShort(_cSpace));
            _item.setDataSource((byte) _cursor.getShort(_cDataSource));
            _item.setSync(_cursor.getInt(_cSync) != 0);
            if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
            if (!_cursor.isNull(_cCrcCode)) _item.setCrcCode(_cursor.getBlob(_cCrcCode));
            if (!_cursor.isNull(_cData)) _item.setData(_cursor.getBlob(_cData));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after one call because call() may run many times, so it
      // goes back to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HealthEntity>> findByTimeDesc(final Long uid, final byte type, final long startTime, final long endTime) {
    // The same query as findByTime but with ORDER BY time DESC, so index 0 is the newest record in
    // the range.
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? AND type = ? AND time BETWEEN ? AND ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    _statement.bindLong(2, type);
    _statement.bindLong(3, startTime);
    _statement.bindLong(4, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[] {"HealthEntity"}, false, new Callable<List<HealthEntity>>() {
      @Override
      public List<HealthEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
          final int _cDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
          final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
          final int _cData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<HealthEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HealthEntity _item = new HealthEntity();
            _item.setId(_cursor.getLong(_cId));
            if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
            _item.setType((byte) _cursor.getShort(_cType));
            _item.setTime(_cursor.getLong(_cTime));
            _item.setVersion((byte) _cursor.getShort(_cVersion));
            _item.setSpace((byte) _cursor.getShort(_cSpace));
            _item.setDataSource((byte) _cursor.getShort(_cDataSource));
            _item.setSync(_cursor.getInt(_cSync) != 0);
            if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
            if (!_cursor.isNull(_cCrcCode)) _item.setCrcCode(_cursor.getBlob(_cCrcCode));
            if (!_cursor.isNull(_cData)) _item.setData(_cursor.getBlob(_cData));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public HealthEntity getLastData(final Long uid) {
    // Ignores type, so the result is the newest record of any type for this uid.
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // LIMIT 1 means the shared mapper returns zero or one entity; the first is returned, or null
      // for an empty list.
      final List<HealthEntity> _result = __entities(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthEntity> findBySync(final Long uid, final boolean sync) {
    final String _sql = "SELECT * FROM HealthEntity WHERE uid = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    // sync is compared with the 1 or 0 that the insert adapter writes. There is no ORDER BY, so
    // rows come back in whatever order SQLite yields.
    _statement.bindLong(2, sync ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __entities(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Starting from a cursor before its first row, maps every row into a new HealthEntity and
  // null-checks the nullable columns; closing the cursor is left to the caller.
  private static List<HealthEntity> __entities(final Cursor _cursor) {
    final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "space");
    final int _cDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "dataSource");
    final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
    final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
    final int _cCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
    final int _cData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final List<HealthEntity> _result = new ArrayList<>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final HealthEntity _item = new HealthEntity();
      _item.setId(_cursor.getLong(_cId));
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      _item.setType((byte) _cursor.getShort(_cType));
      _item.setTime(_cursor.getLong(_cTime));
      _item.setVersion((byte) _cursor.getShort(_cVersion));
      _item.setSpace((byte) _cursor.getShort(_cSpace));
      _item.setDataSource((byte) _cursor.getShort(_cDataSource));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      if (!_cursor.isNull(_cCrcCode)) _item.setCrcCode(_cursor.getBlob(_cCrcCode));
      if (!_cursor.isNull(_cData)) _item.setData(_cursor.getBlob(_cData));
      _result.add(_item);
    }
    return _result;
  }

  private static void __closeStatement(final SupportSQLiteStatement _statement) {
    try {
      // A failure while closing is swallowed so it cannot replace an exception already leaving the
      // caller's finally block.
      _statement.close();
    } catch (IOException ignored) {
    }
  }

  // Empty because every column maps to a primitive, a boxed number, a String or a byte array that
  // binds directly, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
