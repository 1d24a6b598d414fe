/*
 * Stores, updates, deletes and reads SportEntity rows in a Room-managed SQLite table through one
 * shared RoomDatabase handle. Writes go through two adapters and a shared DELETE statement, all
 * built once in the constructor. Each write runs inside a transaction that commits only when the
 * statement returns normally. Reads bind their arguments into a pooled RoomSQLiteQuery, walk a
 * cursor, and copy every column by name into a fresh SportEntity, then close the cursor and return
 * the query to its pool. Rows are addressed by the pair uid and startTime, and getLastLiveData
 * hands its query to Room's invalidation tracker so it reruns whenever the table changes.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovik.electronic.api.data.entity.SportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the SportRecordDao contract on top of RoomDatabase; every field is final and set in
 * the constructor, so the reusable statement holders live as long as the DAO instance.
 */
@SuppressWarnings(value = {"unchecked", "deprecation"})
public final class SportRecordDao_Impl implements SportRecordDao {
  // Database every statement runs against; it also supplies the transaction calls and the
  // invalidation tracker used by the LiveData query.
  private final RoomDatabase __db;

  // Writes one entity per call with INSERT OR REPLACE; the adapter keeps a compiled statement that
  // it reuses across inserts.
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  // Rewrites every column of the row matched by the entity's own uid and startTime.
  private final EntityDeletionOrUpdateAdapter<SportEntity> __updateAdapterOfSportEntity;

  // Holds the table-wide DELETE so clean can borrow a compiled statement instead of preparing a
  // new one on each call.
  private final SharedSQLiteStatement __preparedStmtOfClean;

  // Builds the three statement holders once; none of them is prepared against the database until
  // it is first used.
  public SportRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      // The column list order fixes the placeholder numbers that bind fills, so adding or moving a
      // column means changing both together. OR REPLACE makes an insert that collides with an
      // existing row on a unique or primary key delete that row and write the new one, instead of
      // failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SportEntity` (`uid`,`type`,`startTime`,`internal`,`version`,`reserve`,`duration`,`stopTime`,`distance`,`kcal`,`step`,`recoveryTime`,`sync`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        // uid is a boxed Long, so a missing value is written as SQL NULL rather than unboxed,
        // which would throw NullPointerException.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        // type, internal and version are bytes widened to long with their sign, so a byte of -56
        // is stored as -56, not 200. This matters for the type > 0 filters in the read queries.
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getInternal());
        stmt.bindLong(5, value.getVersion());
        if (value.getReserve() == null) {
          stmt.bindNull(6);
        } else {
          // reserve and data are BLOB columns; a null array is stored as NULL, while an empty
          // array stays an empty blob.
          stmt.bindBlob(6, value.getReserve());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getStopTime());
        stmt.bindLong(9, value.getDistance());
        stmt.bindLong(10, value.getKcal());
        stmt.bindLong(11, value.getStep());
        stmt.bindLong(12, value.getRecoveryTime());
        final int _tmp;
        // The boolean is stored as 1 or 0, which is the form findBySync matches against.
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindBlob(14, value.getData());
        }
      }
    };
    this.__updateAdapterOfSportEntity = new EntityDeletionOrUpdateAdapter<SportEntity>(__db) {
      // SET covers all fourteen columns in the same order as the insert, and the WHERE pair takes
      // parameters 15 and 16, so the row is found by the entity's current uid and startTime. If no
      // row matches, nothing changes and no error is raised; OR ABORT makes a constraint violation
      // fail the statement and throw.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SportEntity` SET `uid` = ?,`type` = ?,`startTime` = ?,`internal` = ?,`version` = ?,`reserve` = ?,`duration` = ?,`stopTime` = ?,`distance` = ?,`kcal` = ?,`step` = ?,`recoveryTime` = ?,`sync` = ?,`data` = ? WHERE `uid` = ? AND `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getInternal());
        stmt.bindLong(5, value.getVersion());
        if (value.getReserve() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getReserve());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getStopTime());
        stmt.bindLong(9, value.getDistance());
        stmt.bindLong(10, value.getKcal());
        stmt.bindLong(11, value.getStep());
        stmt.bindLong(12, value.getRecoveryTime());
        final int _tmp;
        _tmp = value.isSync() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getData() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindBlob(14, value.getData());
        }
        // The key values are bound a second time for the WHERE clause. With a null uid the clause
        // reads uid = NULL, which SQLite never treats as true, so no row is updated.
        if (value.getUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getUid());
        }
        // startTime serves both as the new value at slot 3 and as the lookup value here, so an
        // update cannot move a row to a different startTime.
        stmt.bindLong(16, value.getStartTime());
      }
    };
    // SharedSQLiteStatement hands out one compiled statement at a time and prepares a fresh one
    // when that statement is already in use.
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed, whatever its uid.
        final String _query = "DELETE FROM SportEntity ";
        return _query;
      }
    };
  }

  // Runs the insert inside its own transaction. If a transaction is already open on this thread,
  // this one nests inside it, and the outer transaction decides whether the write commits.
  @Override
  public void insert(final SportEntity record) {
    // Room's check that throws when this blocking call comes from a coroutine context that
    // inherited a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportEntity.insert(record);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the same transaction pattern as insert; handle binds the entity and runs the UPDATE,
  // and the count of changed rows it returns is dropped.
  @Override
  public void update(final SportEntity record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSportEntity.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table inside a transaction, following the same pattern as insert and update.
  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // the borrowed statement goes back to the holder whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is not used; on an empty table the call simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  // Returns the single row whose uid and startTime equal the arguments, or null when none matches.
  // A null uid binds NULL, and because uid = NULL never holds in SQL, such a call always returns
  // null.
  @Override
  public SportEntity findByStartTime(final Long uid, final long startTime) {
    final String _sql = "SELECT * FROM SportEntity WHERE uid = ? AND startTime = ? LIMIT 1";
    // Borrows a pooled query object with two parameter slots; it is released in the finally block
    // so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameter slots are numbered from 1 in the order the ? marks appear, so uid takes slot 1 and
    // startTime slot 2.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * leaves their order to the table definition. A
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final SportEntity _result;
      // LIMIT 1 means at most one row; an empty cursor makes moveToFirst return false, and the
      // method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final byte _tmpType;
        // The value is read as a short and narrowed to a byte. A stored -56 comes back as -56, and
        // a stored 200 would also come back as -56, since the cast keeps only the low eight bits.
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _result.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        // A NULL blob becomes a null array, not an empty one, so callers must check reserve and
        // data before using them.
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _result.setReserve(_tmpReserve);
        final int _tmpDuration;
        // duration, distance, kcal, step and recoveryTime are int fields read with getInt, while
        // startTime and stopTime use getLong to keep their full 64-bit range.
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _result.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _result.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _result.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        // Any nonzero value reads as true, so a stored 2 would appear as synced.
        _tmpSync = _tmp != 0;
        _result.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same statement as findByStartTime and maps the row the same way; a non-null result
  // means a record with that uid and startTime is already stored.
  @Override
  public SportEntity hasRead(final Long uid, final long startTime) {
    final String _sql = "SELECT * FROM SportEntity WHERE uid = ? AND startTime = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final SportEntity _result;
      // As in findByStartTime, a cursor with no row yields null, and only the first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final byte _tmpType;
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _result.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _result.setReserve(_tmpReserve);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _result.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _result.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _result.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _result.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table for all uids. With no ORDER BY, the row order is whatever
  // SQLite yields, so callers should not depend on it.
  @Override
  public List<SportEntity> getAll() {
    final String _sql = "SELECT * FROM SportEntity  ";
    // The query binds nothing, so it has zero parameter slots, but the pooled object still has to
    // be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list's capacity is taken from the row count so it does not grow while filling; an
      // empty table gives an empty list rather than null.
      final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once.
      while(_cursor.moveToNext()) {
        final SportEntity _item;
        _item = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final byte _tmpType;
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _item.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _item.setReserve(_tmpReserve);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _item.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _item.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _item.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one uid whose sync flag equals the argument, in no particular order; an
  // empty list means none match.
  @Override
  public List<SportEntity> findBySync(final Long uid, final boolean sync) {
    final String _sql = "SELECT * FROM SportEntity WHERE uid = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0 to match the stored form; rows written through this class's bind
    // methods only ever hold those two values.
    _tmp = sync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportEntity _item;
        _item = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final byte _tmpType;
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _item.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _item.setReserve(_tmpReserve);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _item.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _item.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _item.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        // Named _tmp_1 because _tmp already holds the bound argument in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp_1 != 0;
        _item.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the greatest startTime for one uid, skipping rows whose type or startTime
  // is zero or negative, or null when no row qualifies.
  @Override
  public SportEntity getLastData(final Long uid) {
    // type is a signed byte, so a type of (byte) 200 is stored as -56 and is excluded by type > 0.
    // When two rows share the top startTime, SQLite decides which of them is returned.
    final String _sql = "SELECT * FROM SportEntity WHERE uid =? AND type > 0  AND startTime > 0  ORDER BY startTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    // Only one parameter slot is used; the numeric filters are written into the SQL text itself.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final SportEntity _result;
      // ORDER BY startTime DESC with LIMIT 1 makes the first row, if any, the newest qualifying
      // record.
      if(_cursor.moveToFirst()) {
        _result = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _result.setUid(_tmpUid);
        final byte _tmpType;
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _result.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _result.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _result.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _result.setReserve(_tmpReserve);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _result.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _result.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _result.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _result.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _result.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Wraps the getLastData query in LiveData. Room runs the Callable on its query executor while
  // the LiveData has active observers, and reruns it whenever a write invalidates the SportEntity
  // table.
  @Override
  public LiveData<SportEntity> getLastLiveData(final Long uid) {
    final String _sql = "SELECT * FROM SportEntity WHERE uid =? AND type > 0  AND startTime > 0  ORDER BY startTime DESC LIMIT 1";
    // The statement is bound once here and reused for every rerun, so the uid stays fixed for the
    // life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    // The table array lists what to watch; false selects the plain query executor instead of
    // running each refresh inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SportEntity"}, false, new Callable<SportEntity>() {
      @Override
      public SportEntity call() throws Exception {
        // The query runs on the executor's thread, not the caller's, and each run opens and closes
        // its own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final SportEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new SportEntity();
            final Long _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            }
            _result.setUid(_tmpUid);
            final byte _tmpType;
            _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
            _result.setType(_tmpType);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            _result.setStartTime(_tmpStartTime);
            final byte _tmpInternal;
            _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
            _result.setInternal(_tmpInternal);
            final byte _tmpVersion;
            _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
            _result.setVersion(_tmpVersion);
            final byte[] _tmpReserve;
            if (_cursor.isNull(_cursorIndexOfReserve)) {
              _tmpReserve = null;
            } else {
              _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
            }
            _result.setReserve(_tmpReserve);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpStopTime;
            _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
            _result.setStopTime(_tmpStopTime);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            _result.setDistance(_tmpDistance);
            final int _tmpKcal;
            _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
            _result.setKcal(_tmpKcal);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            _result.setStep(_tmpStep);
            final int _tmpRecoveryTime;
            _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
            _result.setRecoveryTime(_tmpRecoveryTime);
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp != 0;
            _result.setSync(_tmpSync);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _result.setData(_tmpData);
          } else {
            // When no row matches, observers receive a null value rather than no update.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement has to stay alive for later
          // reruns.
          _cursor.close();
        }
      }

      // The shared statement goes back to its pool only when this Callable is garbage-collected,
      // because the LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one page of a uid's rows with type > 0, newest startTime first. For example, pageSize
  // 20 and offset 40 skip the 40 newest rows and return the next 20, or fewer on the last page. An
  // offset past the end gives an empty list.
  @Override
  public List<SportEntity> selectByPage(final Long uid, final int pageSize, final int offset) {
    // Unlike getLastData, this query does not filter on startTime > 0, so rows with a zero or
    // negative start time can appear, sorted after every positive one.
    final String _sql = "SELECT * FROM SportEntity WHERE uid =? AND type > 0  ORDER BY startTime DESC  limit ? offset? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, uid);
    }
    _argIndex = 2;
    // In SQLite a negative LIMIT means no limit, so a pageSize of -1 returns all rows after the
    // offset.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "internal");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfRecoveryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recoveryTime");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportEntity _item;
        _item = new SportEntity();
        final Long _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final byte _tmpType;
        _tmpType = (byte)(_cursor.getShort(_cursorIndexOfType));
        _item.setType(_tmpType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final byte _tmpInternal;
        _tmpInternal = (byte)(_cursor.getShort(_cursorIndexOfInternal));
        _item.setInternal(_tmpInternal);
        final byte _tmpVersion;
        _tmpVersion = (byte)(_cursor.getShort(_cursorIndexOfVersion));
        _item.setVersion(_tmpVersion);
        final byte[] _tmpReserve;
        if (_cursor.isNull(_cursorIndexOfReserve)) {
          _tmpReserve = null;
        } else {
          _tmpReserve = _cursor.getBlob(_cursorIndexOfReserve);
        }
        _item.setReserve(_tmpReserve);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpStopTime;
        _tmpStopTime = _cursor.getLong(_cursorIndexOfStopTime);
        _item.setStopTime(_tmpStopTime);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        _item.setKcal(_tmpKcal);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        _item.setStep(_tmpStep);
        final int _tmpRecoveryTime;
        _tmpRecoveryTime = _cursor.getInt(_cursorIndexOfRecoveryTime);
        _item.setRecoveryTime(_tmpRecoveryTime);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        // Rows are appended in cursor order, so the page keeps the query's newest-first order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a primitive, a boxed Long, a
  // boolean or a byte array that Room binds directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
