/*
 * Implements AICloudMessageDao over a RoomDatabase, with one prepared-statement adapter per kind
 * of write and the read mapped by hand. Every write first checks that it is not inside a
 * suspending transaction, then opens a transaction, runs its statement, marks success, and ends
 * the transaction in finally, so an exception rolls the change back. The paged read binds its
 * arguments in SQL order and walks the cursor into new entities. It closes the cursor and releases
 * the query even when mapping throws.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovik.electronic.api.data.entity.AICloudMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AICloudMessageDao_Impl implements AICloudMessageDao {
  /**
   * Database that every adapter and statement is bound to, and on which all transactions are
   * opened.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AICloudMessageEntity> __insertionAdapterOfAICloudMessageEntity;

  /**
   * Deletes by id alone, so only the id of the passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter<AICloudMessageEntity> __deletionAdapterOfAICloudMessageEntity;

  private final EntityDeletionOrUpdateAdapter<AICloudMessageEntity> __updateAdapterOfAICloudMessageEntity;

  /**
   * Reusable DELETE statement for clean, acquired and released on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClean;

  public AICloudMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAICloudMessageEntity = new EntityInsertionAdapter<AICloudMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is inserted with a
        // NULL id instead of 0, while a nonzero id replaces any row with that id.
        return "INSERT OR REPLACE INTO `AICloudMessageEntity` (`id`,`uid`,`devMac`,`role`,`time`,`revId`,`aiCloudState`,`text`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AICloudMessageEntity value) {
        // Parameter indexes are 1-based and follow the column list: 1 id, 2 uid, 3 devMac, 4 role,
        // 5 time, 6 revId, 7 aiCloudState, 8 text.
        stmt.bindLong(1, value.getId());
        // String columns are bound as SQL NULL when the getter returns null.
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getDevMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevMac());
        }
        // The numeric fields are bound with bindLong directly, with no null branch.
        stmt.bindLong(4, value.getRole());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getRevId());
        stmt.bindLong(7, value.getAiCloudState());
        if (value.getText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText());
        }
      }
    };
    this.__deletionAdapterOfAICloudMessageEntity = new EntityDeletionOrUpdateAdapter<AICloudMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AICloudMessageEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AICloudMessageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAICloudMessageEntity = new EntityDeletionOrUpdateAdapter<AICloudMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: parameter 1 sets it and parameter 9 selects the row, both from the
        // same getId, so the key itself never changes. OR ABORT makes a constraint conflict fail
        // the statement with an exception.
        return "UPDATE OR ABORT `AICloudMessageEntity` SET `id` = ?,`uid` = ?,`devMac` = ?,`role` = ?,`time` = ?,`revId` = ?,`aiCloudState` = ?,`text` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AICloudMessageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getDevMac() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevMac());
        }
        stmt.bindLong(4, value.getRole());
        stmt.bindLong(5, value.getTime());
        stmt.bindLong(6, value.getRevId());
        stmt.bindLong(7, value.getAiCloudState());
        if (value.getText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText());
        }
        // The WHERE value; if no row has this id, nothing is updated and no error is raised.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfClean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AICloudMessageEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AICloudMessageEntity aiCloudMassageEntity) {
    // Fails fast when called from a suspending transaction context, which blocking DAO calls must
    // not share.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row, or -1 if the insert failed.
      long _result = __insertionAdapterOfAICloudMessageEntity.insertAndReturnId(aiCloudMassageEntity);
      // Reached only when the statement did not throw; without it endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final AICloudMessageEntity aiCloudMessageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAICloudMessageEntity.handle(aiCloudMessageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntities(final List<AICloudMessageEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-row delete once per list element inside one transaction, so either every
      // deletion commits or none does.
      __deletionAdapterOfAICloudMessageEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AICloudMessageEntity aiCloudMessageEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAICloudMessageEntity.handle(aiCloudMessageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClean.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClean.release(_stmt);
    }
  }

  @Override
  public List<AICloudMessageEntity> getAICloudMessageByLimit(final String uid, final long index,
      final long validTime) {
    // LIMIT a,b takes the offset first and the count second: index 0 returns the newest 16 rows
    // before validTime, and index 16 returns the next 16.
    final String _sql = "SELECT * FROM AICloudMessageEntity WHERE uid = ? AND id > 0 AND time < ? ORDER BY time DESC LIMIT ?,16";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // In SQL, uid = NULL is never true, so a null uid yields an empty list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The SQL order is uid, time bound, offset, which differs from the method's parameter order,
    // so validTime goes to slot 2 and index to slot 3.
    _argIndex = 2;
    _statement.bindLong(_argIndex, validTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as is, not copied into memory first, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDevMac = CursorUtil.getColumnIndexOrThrow(_cursor, "devMac");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfRevId = CursorUtil.getColumnIndexOrThrow(_cursor, "revId");
      final int _cursorIndexOfAiCloudState = CursorUtil.getColumnIndexOrThrow(_cursor, "aiCloudState");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      // Sized from the cursor's row count, which the LIMIT caps at 16.
      final List<AICloudMessageEntity> _result = new ArrayList<AICloudMessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AICloudMessageEntity _item;
        _item = new AICloudMessageEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUid;
        // Nullable text columns are checked with isNull first, so a SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final String _tmpDevMac;
        if (_cursor.isNull(_cursorIndexOfDevMac)) {
          _tmpDevMac = null;
        } else {
          _tmpDevMac = _cursor.getString(_cursorIndexOfDevMac);
        }
        _item.setDevMac(_tmpDevMac);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _item.setRole(_tmpRole);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final long _tmpRevId;
        _tmpRevId = _cursor.getLong(_cursorIndexOfRevId);
        _item.setRevId(_tmpRevId);
        final int _tmpAiCloudState;
        _tmpAiCloudState = _cursor.getInt(_cursorIndexOfAiCloudState);
        _item.setAiCloudState(_tmpAiCloudState);
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        _item.setText(_tmpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor and returning the query object for
      // reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty list: this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
