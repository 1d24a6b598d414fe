/*
 * Implements PeriodDao on a RoomDatabase. Writes bind values into a SupportSQLiteStatement and run
 * it inside a transaction, while the lookup reads a pooled RoomSQLiteQuery through a Cursor into a
 * new PeriodEntity. The insertion adapter is built once in the constructor and reused for every
 * insert, whereas the delete compiles a fresh statement on each call. Booleans are stored as 1 or
 * 0, and any nonzero stored value reads back as true.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.PeriodEntity;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1 generates for PeriodDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PeriodDao_Impl implements PeriodDao {
  private final RoomDatabase __db;

  // Its SQL text and its bind positions must stay aligned, column for column.
  private final EntityInsertionAdapter<PeriodEntity> __insertionAdapterOfPeriodEntity;

  public PeriodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeriodEntity = new EntityInsertionAdapter<PeriodEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row clashing on a primary or unique key before writing the
        // new one. The column order here fixes bind positions 1 to 11 below.
        return "INSERT OR REPLACE INTO `PeriodEntity` (`userId`,`minute`,`hour`,`periodDays`,`menstruationDays`,`lastPeriodTime`,`daysOne`,`appReminder`,`watchReminder`,`daysTwo`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PeriodEntity value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getMinute());
        stmt.bindLong(3, value.getHour());
        stmt.bindLong(4, value.getPeriodDays());
        stmt.bindLong(5, value.getMenstruationDays());
        stmt.bindLong(6, value.getLastPeriodTime());
        stmt.bindLong(7, value.getDaysOne());
        // appReminder, watchReminder and sync are written as 1 or 0.
        stmt.bindLong(8, value.getAppReminder() ? 1 : 0);
        stmt.bindLong(9, value.getWatchReminder() ? 1 : 0);
        stmt.bindLong(10, value.getDaysTwo());
        stmt.bindLong(11, value.isSync() ? 1 : 0);
      }
    };
  }

  @Override
  public void insert(final PeriodEntity entity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPeriodEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM PeriodEntity";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The nested finally still closes the statement if endTransaction throws, and any
      // IOException from close is swallowed.
      try {
        __db.endTransaction();
      } finally {
        try {
          _statement.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  @Override
  public PeriodEntity findById(final Long userId) {
    final String _sql = "SELECT * FROM PeriodEntity WHERE userId = ? LIMIT 1";
    // Borrows a query with one argument slot from Room's shared pool; the release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null userId binds NULL, and since userId = NULL is never true in SQL, no row matches and
    // the method returns null.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, and the call throws if a column is absent from the result.
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cPeriodDays = CursorUtil.getColumnIndexOrThrow(_cursor, "periodDays");
      final int _cMenstruationDays = CursorUtil.getColumnIndexOrThrow(_cursor, "menstruationDays");
      final int _cLastPeriodTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPeriodTime");
      final int _cDaysOne = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOne");
      final int _cAppReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "appReminder");
      final int _cWatchReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "watchReminder");
      final int _cDaysTwo = CursorUtil.getColumnIndexOrThrow(_cursor, "daysTwo");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // Returns null when no row matches, so callers must check the result.
      if (!_cursor.moveToFirst()) return null;
      final PeriodEntity _item = new PeriodEntity();
      _item.setUserId(_cursor.getLong(_cUserId));
      _item.setMinute(_cursor.getInt(_cMinute));
      _item.setHour(_cursor.getInt(_cHour));
      _item.setPeriodDays(_cursor.getInt(_cPeriodDays));
      _item.setMenstruationDays(_cursor.getInt(_cMenstruationDays));
      _item.setLastPeriodTime(_cursor.getLong(_cLastPeriodTime));
      _item.setDaysOne(_cursor.getInt(_cDaysOne));
      _item.setAppReminder(_cursor.getInt(_cAppReminder) != 0);
      _item.setWatchReminder(_cursor.getInt(_cWatchReminder) != 0);
      _item.setDaysTwo(_cursor.getInt(_cDaysTwo));
      _item.setSync(_cursor.getInt(_cSync) != 0);
      return _item;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
