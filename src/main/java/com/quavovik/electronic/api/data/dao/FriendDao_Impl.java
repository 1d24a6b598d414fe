/*
 * Stores FriendEntity rows in the friends table of a Room database. Three adapters, built once in
 * the constructor, hold the SQL for insert, delete by friendId, and full-row update. Each adapter
 * binds the entity's fields to numbered parameters. Every write method checks that no suspending
 * transaction is open, wraps its statement in a transaction, and marks it successful only if
 * nothing threw. Each read method binds its key to a pooled query, maps every column onto a new
 * FriendEntity, then closes the cursor and returns the query to the pool. The SQL strings and the
 * column names read from the cursor must stay in step with the friends table.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1 generates for FriendDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendDao_Impl implements FriendDao {
  // The database that every statement and transaction here goes through.
  private final RoomDatabase __db;

  // Shared by insert and addFriend. A conflict on a unique column replaces the old row instead of
  // failing.
  private final EntityInsertionAdapter<FriendEntity> __insertionAdapterOfFriendEntity;

  // Used by deleteFriend and deleteFriends. It matches rows only by friendId.
  private final EntityDeletionOrUpdateAdapter<FriendEntity> __deletionAdapterOfFriendEntity;

  // Used by updateFriendInfo. It rewrites every column of the row whose friendId matches the
  // entity.
  private final EntityDeletionOrUpdateAdapter<FriendEntity> __updateAdapterOfFriendEntity;

  // Only builds the SQL holders; no statement runs until a DAO method is called.
  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendEntity = new EntityInsertionAdapter<FriendEntity>(__db) {
      @Override
      public String createQuery() {
        // The 20 column names are in the same order as the parameter indexes 1 to 20 in bind
        // below. A column added to one must be added to the other at the same position.
        return "INSERT OR REPLACE INTO `friends` (`friendId`,`userId`,`uuid`,`gamerId`,`nickname`,`avatar`,`macAddress`,`sex`,`stature`,`weight`,`step`,`level`,`maxLevel`,`petLevel`,`lift`,`sync`,`pet_id`,`theme_id`,`file_id`,`birthday`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendEntity value) {
        // Each nullable field binds SQL NULL when it is null, because the typed bind calls cannot
        // take a null value.
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFriendId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getGamerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGamerId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddress());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getStature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStature());
        }
        // Weight is bound with no null check, so getWeight is read as a number here every time.
        stmt.bindLong(10, value.getWeight());
        if (value.getStep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStep());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLevel());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMaxLevel());
        }
        if (value.getPetLevel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPetLevel());
        }
        // Booleans are stored as 1 or 0; the readers below turn any non-zero value back into true.
        stmt.bindLong(15, value.isLift() ? 1 : 0);
        stmt.bindLong(16, value.isSync() ? 1 : 0);
        if (value.getPetId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPetId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getThemeId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFileId());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBirthday());
        }
      }
    };
    this.__deletionAdapterOfFriendEntity = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by friendId alone; no other field of the entity is used.
        return "DELETE FROM `friends` WHERE `friendId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendEntity value) {
        // A null friendId binds NULL, and friendId = NULL is never true in SQL, so such an entity
        // deletes no row.
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFriendId());
        }
      }
    };
    this.__updateAdapterOfFriendEntity = new EntityDeletionOrUpdateAdapter<FriendEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 20 set the new values and parameter 21 picks the row. Because friendId
        // itself is in the SET list, the key is written back with its own value. OR ABORT makes a
        // constraint conflict fail the statement.
        return "UPDATE OR ABORT `friends` SET `friendId` = ?,`userId` = ?,`uuid` = ?,`gamerId` = ?,`nickname` = ?,`avatar` = ?,`macAddress` = ?,`sex` = ?,`stature` = ?,`weight` = ?,`step` = ?,`level` = ?,`maxLevel` = ?,`petLevel` = ?,`lift` = ?,`sync` = ?,`pet_id` = ?,`theme_id` = ?,`file_id` = ?,`birthday` = ? WHERE `friendId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendEntity value) {
        // Same binding order as the insert adapter, so positions 1 to 20 line up with the SET
        // list.
        if (value.getFriendId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFriendId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getGamerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGamerId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacAddress());
        }
        if (value.getSex() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSex());
        }
        if (value.getStature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStature());
        }
        stmt.bindLong(10, value.getWeight());
        if (value.getStep() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStep());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLevel());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getMaxLevel());
        }
        if (value.getPetLevel() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPetLevel());
        }
        stmt.bindLong(15, value.isLift() ? 1 : 0);
        stmt.bindLong(16, value.isSync() ? 1 : 0);
        if (value.getPetId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPetId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getThemeId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFileId());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBirthday());
        }
        // Binds the WHERE key. A null friendId matches no row, so nothing is updated.
        if (value.getFriendId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getFriendId());
        }
      }
    };
  }

  @Override
  public void insert(final FriendEntity friend) {
    // Room's check that the caller is not inside a coroutine transaction, which this blocking call
    // must not join.
    __db.assertNotSuspendingTransaction();
    // beginTransaction, setTransactionSuccessful and endTransaction must stay in this order. If
    // insert throws, the success mark is never set and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendEntity.insert(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the same insert-or-replace through the same adapter as insert, so the two calls behave
  // the same.
  @Override
  public void addFriend(final FriendEntity friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriendEntity.insert(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM friends";
    // The statement is compiled before the transaction starts and closed only after
    // endTransaction, in the finally block, so it is closed even when the delete throws.
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      // Removes every row in friends, for every userId.
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  @Override
  public void deleteFriends(final List<FriendEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted with the same compiled statement inside one transaction. If any
      // delete throws, the whole batch rolls back and no entity in the list is removed.
      __deletionAdapterOfFriendEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFriend(final FriendEntity friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row whose friendId equals the entity's.
      __deletionAdapterOfFriendEntity.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Keeps only the friends whose ids are in the array and deletes every other row.
  @Override
  public void deleteOtherList(final Long[] friendIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM friends WHERE friendId NOT IN (");
    // Adds one ? per id. For example, three ids give NOT IN (?,?,?). A null array throws here,
    // before any SQL runs.
    StringUtil.appendPlaceholders(_sb, friendIds.length);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameter indexes start at 1 and follow the array order, so the i-th id binds to position i
    // + 1.
    for (Long _item : friendIds) {
      // A NULL inside NOT IN makes the test unknown for every row that matches none of the ids, so
      // one null element causes nothing to be deleted.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  // Runs the same unconditional DELETE as deleteAll, with the same transaction and close order.
  @Override
  public void clean() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM friends";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);

    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  // Updates the row matched by the entity's friendId. When no row has that id, the statement runs
  // and changes nothing.
  @Override
  public void updateFriendInfo(final FriendEntity friend) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFriendEntity.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FriendEntity> getMyFriends(final Long userId) {
    // Returns every friend row stored under one userId. A null userId binds NULL, which no row
    // equals, so the list is empty.
    final String _sql = "SELECt * FROM friends where userId=?";
    // The query object is taken from Room's pool with one argument slot. It must be released once,
    // in the finally block, and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory first, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop. A missing column throws
      // at this point instead of returning wrong data.
      final int _cFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
      final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
      final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
      final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
      final int _cLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // The row count is used only to size the list ahead of time.
      final List<FriendEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FriendEntity _item = new FriendEntity();
        // A NULL column skips the setter, so the field keeps whatever value a new FriendEntity
        // starts with.
        if (!_cursor.isNull(_cFriendId)) _item.setFriendId(_cursor.getLong(_cFriendId));
        if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
        if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
        if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
        if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
        if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
        if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
        if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
        // These boxed columns are set explicitly to null when the column is NULL.
        _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
        _item.setWeight(_cursor.getInt(_cWeight));
        _item.setStep(_cursor.isNull(_cStep) ? null : _cursor.getInt(_cStep));
        _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
        _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
        _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
        // Any non-zero stored value reads back as true.
        _item.setLift(_cursor.getInt(_cLift) != 0);
        _item.setSync(_cursor.getInt(_cSync) != 0);
        if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
        if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
        if (!_cursor.isNull(_cFileId)) _item.setFileId(_cursor.getShort(_cFileId));
        if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
        _result.add(_item);
      }
      // No matching rows gives an empty list, never null.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup or read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FriendEntity getFriendById(final Long friendId) {
    final String _sql = "SELECT * FROM friends WHERE friendId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (friendId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, friendId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
      final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
      final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
      final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
      final int _cLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // moveToFirst returns false on an empty result, which gives null. Only the first row is
      // read, even if several match.
      if (!_cursor.moveToFirst()) return null;
      final FriendEntity _item = new FriendEntity();
      if (!_cursor.isNull(_cFriendId)) _item.setFriendId(_cursor.getLong(_cFriendId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
      if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
      if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
      _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
      _item.setWeight(_cursor.getInt(_cWeight));
      _item.setStep(_cursor.isNull(_cStep) ? null : _cursor.getInt(_cStep));
      _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
      _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
      _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
      _item.setLift(_cursor.getInt(_cLift) != 0);
      _item.setSync(_cursor.getInt(_cSync) != 0);
      if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
      if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
      if (!_cursor.isNull(_cFileId)) _item.setFileId(_cursor.getShort(_cFileId));
      if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FriendEntity getFriendByMacAddress(final String macAddress) {
    final String _sql = "SELECT * FROM friends WHERE macAddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (macAddress == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
      final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
      final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
      final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
      final int _cLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // Null when no stored address is exactly equal, or when macAddress is null.
      if (!_cursor.moveToFirst()) return null;
      final FriendEntity _item = new FriendEntity();
      if (!_cursor.isNull(_cFriendId)) _item.setFriendId(_cursor.getLong(_cFriendId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
      if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
      if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
      _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
      _item.setWeight(_cursor.getInt(_cWeight));
      _item.setStep(_cursor.isNull(_cStep) ? null : _cursor.getInt(_cStep));
      _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
      _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
      _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
      _item.setLift(_cursor.getInt(_cLift) != 0);
      _item.setSync(_cursor.getInt(_cSync) != 0);
      if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
      if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
      if (!_cursor.isNull(_cFileId)) _item.setFileId(_cursor.getShort(_cFileId));
      if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FriendEntity findById(final Long id) {
    final String _sql = "select * from friends where friendId=?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendId");
      final int _cUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
      final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
      final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
      final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
      final int _cLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
      final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      // An empty result returns null here, before any FriendEntity is created.
      if (!_cursor.moveToFirst()) return null;
      final FriendEntity _item = new FriendEntity();
      if (!_cursor.isNull(_cFriendId)) _item.setFriendId(_cursor.getLong(_cFriendId));
      if (!_cursor.isNull(_cUserId)) _item.setUserId(_cursor.getLong(_cUserId));
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
      if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
      if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
      _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
      _item.setWeight(_cursor.getInt(_cWeight));
      _item.setStep(_cursor.isNull(_cStep) ? null : _cursor.getInt(_cStep));
      _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
      _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
      _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
      _item.setLift(_cursor.getInt(_cLift) != 0);
      _item.setSync(_cursor.getInt(_cSync) != 0);
      if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
      if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
      if (!_cursor.isNull(_cFileId)) _item.setFileId(_cursor.getShort(_cFileId));
      if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteFriendsOtherByUserId(final Long userId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM friends where userId !=?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, userId);
    }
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
  public void deleteFriendByFriendId(final Long friendId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE  FROM friends WHERE friendId =?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    if (friendId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, friendId);
    }
    __db.beginTransaction();
    try {
      _statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __closeStatement(_statement);
    }
  }

  // Statement close can declare IOException. It is ignored here, so a failed close cannot replace
  // an exception already thrown in the caller's try block.
  private static void __closeStatement(final SupportSQLiteStatement _statement) {
    try {
      _statement.close();
    } catch (IOException ignored) {
    }
  }

  // Empty because this DAO reads and writes its columns directly and uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
