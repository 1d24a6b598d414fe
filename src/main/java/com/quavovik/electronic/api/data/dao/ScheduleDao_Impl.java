/*
 * Implements ScheduleDao on a RoomDatabase, turning each declared query into a bound statement and
 * mapping result rows field by field into ScheduleEntity objects. Writes compile a statement, run
 * it inside a transaction and close it through closeStatement. The blocking reads borrow a pooled
 * RoomSQLiteQuery and return it once the cursor is closed. findScheduleListByDate instead hands
 * its bound query to the invalidation tracker, which reruns it whenever the ScheduleEntity table
 * changes. The sixteen columns appear in the same order in the insert SQL, the bind positions and
 * the four row-mapping blocks, so a schema change has to touch every one of them.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the form Room 2.6.1 generates for ScheduleDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDao_Impl implements ScheduleDao {
  // Database handle shared by every method; the insertion adapter and the LiveData query also hold
  // onto it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<ScheduleEntity> __insertionAdapterOfScheduleEntity;

  public ScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScheduleEntity = new EntityInsertionAdapter<ScheduleEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row clashing on a primary or unique key and writes the new
        // one in its place. The column list sets bind positions 1 to 16 below, so a column must be
        // added or moved in both places together.
        return "INSERT OR REPLACE INTO `ScheduleEntity` (`id`,`uid`,`delFlag`,`name`,`fileId`,`uuid`,`alarmHour`,`alarmMinute`,`repeat`,`mode`,`utc`,`repeatType`,`startTime`,`endTime`,`bellIndex`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleEntity value) {
        // Reference-typed fields (id, uid, delFlag, name, uuid, startTime, endTime) are bound as
        // SQL NULL when absent; the others are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUid());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDelFlag());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // fileId is bound with no null check and is read back with getShort, so only values in the
        // short range survive a round trip; for example, a stored 40000 reads back as -25536.
        stmt.bindLong(5, value.getFileId());
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
        // The byte-sized fields from alarmHour through repeatType, and bellIndex, are widened to
        // long here and cast back to byte on read.
        stmt.bindLong(7, value.getAlarmHour());
        stmt.bindLong(8, value.getAlarmMinute());
        stmt.bindLong(9, value.getRepeat());
        stmt.bindLong(10, value.getMode());
        stmt.bindLong(11, value.getUtc());
        stmt.bindLong(12, value.getRepeatType());
        if (value.getStartTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getEndTime());
        }
        stmt.bindLong(15, value.getBellIndex());
        // sync is written as 1 or 0.
        stmt.bindLong(16, value.isSync() ? 1 : 0);
      }
    };
  }

  @Override
  public void insert(final ScheduleEntity schedule) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfScheduleEntity.insert(schedule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM ScheduleEntity";
    // A fresh statement is compiled on each call and closed in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_statement);
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    // Same statement as deleteAll, so it also empties the whole table for every uid, not just one
    // user's rows.
    final String _sql = "DELETE FROM ScheduleEntity";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_statement);
    }
  }

  @Override
  public void deleteSchedule(final String uuid) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM ScheduleEntity WHERE uuid = ?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    // A null uuid binds NULL, and since uuid = NULL is never true in SQL, nothing is deleted.
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this uuid. The count returned by executeUpdateDelete is discarded,
      // so callers cannot tell whether any row matched.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_statement);
    }
  }

  @Override
  public void deleteScheduleById(final Long id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM ScheduleEntity WHERE id = ?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    // A null id binds NULL and therefore matches no row.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      closeStatement(_statement);
    }
  }

  @Override
  public List<ScheduleEntity> findAllList(final Long uid) {
    final String _sql = "SELECT * FROM ScheduleEntity WHERE uid = ?";
    // Borrows a query with one argument slot from Room's shared pool; the release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, and the cursor is used directly rather than copied into memory
    // first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // a column is missing, so a renamed column fails here instead of mapping wrong data.
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
      final int _cAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
      final int _cRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "utc");
      final int _cRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cBellIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bellIndex");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Sized to the row count so the list never grows while filling; an empty result gives an
      // empty list, never null.
      final List<ScheduleEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScheduleEntity _item = new ScheduleEntity();
        // Nullable columns are copied only when not NULL, so such a field keeps whatever value the
        // no-arg constructor set.
        if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
        if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
        if (!_cursor.isNull(_cDelFlag)) _item.setDelFlag(_cursor.getInt(_cDelFlag));
        if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
        _item.setFileId(_cursor.getShort(_cFileId));
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        // Stored values are narrowed to byte, so anything outside -128 to 127 wraps; a stored 200
        // reads back as -56.
        _item.setAlarmHour((byte) _cursor.getShort(_cAlarmHour));
        _item.setAlarmMinute((byte) _cursor.getShort(_cAlarmMinute));
        _item.setRepeat((byte) _cursor.getShort(_cRepeat));
        _item.setMode((byte) _cursor.getShort(_cMode));
        _item.setUtc((byte) _cursor.getShort(_cUtc));
        _item.setRepeatType((byte) _cursor.getShort(_cRepeatType));
        if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
        if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
        _item.setBellIndex((byte) _cursor.getShort(_cBellIndex));
        // Any nonzero stored value reads as true.
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ScheduleEntity> findBySync(final Long uid, final boolean sync) {
    final String _sql = "SELECT * FROM ScheduleEntity WHERE uid = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    // Bound as 1 or 0, the same encoding the insert writes.
    _statement.bindLong(2, sync ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and row mapping repeat findAllList; a change to one copy must be mirrored in
      // the other three.
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
      final int _cAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
      final int _cRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "utc");
      final int _cRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cBellIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bellIndex");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final List<ScheduleEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScheduleEntity _item = new ScheduleEntity();
        if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
        if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
        if (!_cursor.isNull(_cDelFlag)) _item.setDelFlag(_cursor.getInt(_cDelFlag));
        if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
        _item.setFileId(_cursor.getShort(_cFileId));
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        _item.setAlarmHour((byte) _cursor.getShort(_cAlarmHour));
        _item.setAlarmMinute((byte) _cursor.getShort(_cAlarmMinute));
        _item.setRepeat((byte) _cursor.getShort(_cRepeat));
        _item.setMode((byte) _cursor.getShort(_cMode));
        _item.setUtc((byte) _cursor.getShort(_cUtc));
        _item.setRepeatType((byte) _cursor.getShort(_cRepeatType));
        if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
        if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
        _item.setBellIndex((byte) _cursor.getShort(_cBellIndex));
        _item.setSync(_cursor.getInt(_cSync) != 0);
        _result.add(_item);
      }
      // An empty list means the user has no rows in this sync state.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ScheduleEntity findScheduleById(final Long uid, final Long id) {
    final String _sql = "SELECT * FROM ScheduleEntity WHERE uid = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // If either argument is null it binds NULL, and a NULL comparison never matches, so the method
    // returns null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    if (id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
      final int _cAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
      final int _cRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "utc");
      final int _cRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cBellIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bellIndex");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Returns null when no row matches both uid and id; LIMIT 1 means at most one row is read.
      if (!_cursor.moveToFirst()) return null;
      final ScheduleEntity _item = new ScheduleEntity();
      if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      if (!_cursor.isNull(_cDelFlag)) _item.setDelFlag(_cursor.getInt(_cDelFlag));
      if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
      _item.setFileId(_cursor.getShort(_cFileId));
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      _item.setAlarmHour((byte) _cursor.getShort(_cAlarmHour));
      _item.setAlarmMinute((byte) _cursor.getShort(_cAlarmMinute));
      _item.setRepeat((byte) _cursor.getShort(_cRepeat));
      _item.setMode((byte) _cursor.getShort(_cMode));
      _item.setUtc((byte) _cursor.getShort(_cUtc));
      _item.setRepeatType((byte) _cursor.getShort(_cRepeatType));
      if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
      if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
      _item.setBellIndex((byte) _cursor.getShort(_cBellIndex));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ScheduleEntity>> findScheduleListByDate(final Long uid, final long startTime, final long endTime) {
    // Selects schedules whose startTime to endTime range overlaps the requested one. A row from
    // 100 to 200 matches a request for 150 to 300 because 100 <= 300 and 200 >= 150, while a row
    // from 350 to 400 fails 350 <= 300. Rows with a NULL startTime or endTime never match, and
    // results are ordered by alarm hour, then minute.
    final String _sql = "SELECT * FROM ScheduleEntity WHERE uid = ? AND startTime <= ? AND endTime >= ? ORDER BY alarmHour, alarmMinute";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    // Placeholders follow the SQL text, so the method's endTime fills slot 2 and its startTime
    // fills slot 3; swapping them would invert the overlap test.
    _statement.bindLong(2, endTime);
    _statement.bindLong(3, startTime);
    // The invalidation tracker runs the callable off the calling thread when the LiveData becomes
    // active and again after each change to ScheduleEntity. The false argument means the read is
    // not wrapped in a transaction. The bound values are fixed, so a new date range needs a new
    // call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ScheduleEntity"}, false, new Callable<List<ScheduleEntity>>() {
      @Override
      public List<ScheduleEntity> call() {
        // Each rerun reuses the same bound query, which is why the finally block below closes only
        // the cursor and leaves the query unreleased.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
          final int _cName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cAlarmHour = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmHour");
          final int _cAlarmMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmMinute");
          final int _cRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "utc");
          final int _cRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
          final int _cStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cBellIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bellIndex");
          final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<ScheduleEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleEntity _item = new ScheduleEntity();
            if (!_cursor.isNull(_cId)) _item.setId(_cursor.getLong(_cId));
            if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
            if (!_cursor.isNull(_cDelFlag)) _item.setDelFlag(_cursor.getInt(_cDelFlag));
            if (!_cursor.isNull(_cName)) _item.setName(_cursor.getString(_cName));
            _item.setFileId(_cursor.getShort(_cFileId));
            if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
            _item.setAlarmHour((byte) _cursor.getShort(_cAlarmHour));
            _item.setAlarmMinute((byte) _cursor.getShort(_cAlarmMinute));
            _item.setRepeat((byte) _cursor.getShort(_cRepeat));
            _item.setMode((byte) _cursor.getShort(_cMode));
            _item.setUtc((byte) _cursor.getShort(_cUtc));
            _item.setRepeatType((byte) _cursor.getShort(_cRepeatType));
            if (!_cursor.isNull(_cStartTime)) _item.setStartTime(_cursor.getLong(_cStartTime));
            if (!_cursor.isNull(_cEndTime)) _item.setEndTime(_cursor.getLong(_cEndTime));
            _item.setBellIndex((byte) _cursor.getShort(_cBellIndex));
            _item.setSync(_cursor.getInt(_cSync) != 0);
            _result.add(_item);
          }
          // Delivered to observers; it is an empty list when nothing overlaps.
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

  // Closes a compiled write statement and discards any IOException, so closing never throws out of
  // a caller's finally block.
  private static void closeStatement(SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }

  // This DAO maps only built-in types, so Room needs no type converters for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
