/*
 * Carries out UserDao's SQL against the Room database. The constructor builds two reusable
 * adapters that bind the 27 UserEntity columns: one for INSERT OR REPLACE and one for an UPDATE
 * keyed on uid. insert and updateUserInfo run these adapters inside their own transaction. The two
 * deletes compile a statement, run it in a transaction and then close it. getUserById maps one row
 * on the calling thread, while findUserLiveData gives the same mapping to the invalidation tracker
 * so that it runs again whenever UserEntity changes.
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
import com.quavovik.electronic.api.data.entity.UserEntity;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Written by hand in the form Room 2.6.1 generates for UserDao; the SQL matches the interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // Database that every statement, transaction and query here runs against; both adapters are
  // built on it too.
  private final RoomDatabase __db;

  // Prepared once; each insert call binds one entity through bind below and executes the INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Its handle call binds an entity into the UPDATE below and executes it; a uid with no matching
  // row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the parameter numbers in bind, from uid as 1 to level_image as
        // 27, so adding or moving a column means changing both in step. OR REPLACE deletes a row
        // that clashes on the primary key or a unique column and inserts the new one.
        return "INSERT OR REPLACE INTO `UserEntity` (`uid`,`uuid`,`userName`,`nickname`,`password`,`avatar`,`email`,`phoneNumber`,`sex`,`birthday`,`stature`,`weight`,`targetStep`,`targetWeight`,`sportTarget`,`gamerId`,`macAddress`,`level`,`maxLevel`,`petLevel`,`levelMark`,`mood`,`createdOn`,`registerTime`,`pet_id`,`theme_id`,`level_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each String or boxed property binds SQL NULL when it is null and its value otherwise; a
        // uid of 5 binds the integer 5.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessToken());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSex());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        if (value.getStature() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStature());
        }
        // weight is bound directly with no null branch, so this column always receives a value;
        // sportTarget, mood and createdOn below are handled the same way.
        stmt.bindDouble(12, value.getWeight());
        if (value.getTargetStep() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTargetStep());
        }
        if (value.getTargetWeight() == null) {
          stmt.bindNull(14);
        } else {
          // targetWeight goes through bindDouble, so its value is widened to double on the way in.
          stmt.bindDouble(14, value.getTargetWeight());
        }
        stmt.bindLong(15, value.getSportTarget());
        if (value.getGamerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGamerId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMacAddress());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLevel());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMaxLevel());
        }
        if (value.getPetLevel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getPetLevel());
        }
        if (value.getLevelMark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLevelMark());
        }
        stmt.bindLong(22, value.getMood());
        stmt.bindLong(23, value.getCreatedOn());
        if (value.getRegisterTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegisterTime());
        }
        if (value.getPetId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPetId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getThemeId());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLevelImage());
        }
      }
    };
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 27 columns in the same order as the insert, plus a 28th parameter for the
        // WHERE clause. With a current uid of 7, parameters 1 and 28 are both 7, which writes uid
        // = 7 back onto the row where uid = 7. OR ABORT makes a constraint clash abort this
        // statement and throw.
        return "UPDATE OR ABORT `UserEntity` SET `uid` = ?,`uuid` = ?,`userName` = ?,`nickname` = ?,`password` = ?,`avatar` = ?,`email` = ?,`phoneNumber` = ?,`sex` = ?,`birthday` = ?,`stature` = ?,`weight` = ?,`targetStep` = ?,`targetWeight` = ?,`sportTarget` = ?,`gamerId` = ?,`macAddress` = ?,`level` = ?,`maxLevel` = ?,`petLevel` = ?,`levelMark` = ?,`mood` = ?,`createdOn` = ?,`registerTime` = ?,`pet_id` = ?,`theme_id` = ?,`level_image` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Parameters 1 to 27 mirror the insertion bind exactly; when a column changes, change both
        // binds in step.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessToken());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getSex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSex());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        if (value.getStature() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStature());
        }
        stmt.bindDouble(12, value.getWeight());
        if (value.getTargetStep() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTargetStep());
        }
        if (value.getTargetWeight() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getTargetWeight());
        }
        stmt.bindLong(15, value.getSportTarget());
        if (value.getGamerId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getGamerId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMacAddress());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getLevel());
        }
        if (value.getMaxLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMaxLevel());
        }
        if (value.getPetLevel() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getPetLevel());
        }
        if (value.getLevelMark() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLevelMark());
        }
        stmt.bindLong(22, value.getMood());
        stmt.bindLong(23, value.getCreatedOn());
        if (value.getRegisterTime() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRegisterTime());
        }
        if (value.getPetId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getPetId());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getThemeId());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLevelImage());
        }
        // Parameter 28 is the WHERE key; a null uid binds NULL, which matches no row, so nothing
        // is updated.
        if (value.getUid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getUid());
        }
      }
    };
  }

  // Runs in its own transaction. If the adapter throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the insert back; otherwise the row is committed.
  @Override
  public void insert(final UserEntity user) {
    // Throws when called from inside a suspending coroutine transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every user row in one transaction; on an empty table it simply deletes nothing.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM UserEntity";
    // The statement is compiled before the transaction and closed after endTransaction, so it is
    // freed whether the delete succeeds or throws.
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

  // Keeps only the row whose uid equals the argument. With rows 1, 3 and 8, a uid of 3 leaves just
  // row 3. If no row has that uid, the table is emptied.
  @Override
  public void deleteOtherAll(final Long uid) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM UserEntity WHERE uid != ?";
    final SupportSQLiteStatement _statement = __db.compileStatement(_sql);
    // A null uid binds NULL, and uid != NULL is never true in SQL, so then no row is deleted.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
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
  public LiveData<UserEntity> findUserLiveData() {
    final String _sql = "SELECT * FROM UserEntity LIMIT 1";
    // Acquired once here and shared by every run of the callable below, because the LiveData may
    // run the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The tracker watches the UserEntity table. While the LiveData is observed, it runs call again
    // off the main thread after each change to that table and posts the new result. false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserEntity"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() {
        // The SQL has LIMIT 1 and no ORDER BY, so when several user rows exist the one returned is
        // whichever SQLite yields first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 27 column indexes are resolved before moving to a row, so a renamed or missing
          // column throws even when the table is empty.
          final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
          final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
          final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cTargetStep = CursorUtil.getColumnIndexOrThrow(_cursor, "targetStep");
          final int _cTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
          final int _cSportTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTarget");
          final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
          final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
          final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
          final int _cLevelMark = CursorUtil.getColumnIndexOrThrow(_cursor, "levelMark");
          final int _cMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
          final int _cCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
          final int _cRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
          final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
          final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "level_image");
          // An empty table gives observers a null value instead of an exception.
          if (!_cursor.moveToFirst()) return null;
          final UserEntity _item = new UserEntity();
          // String and Long properties are set only when the column is not NULL; a NULL leaves the
          // entity's default value in place.
          if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
          if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
          if (!_cursor.isNull(_cUserName)) _item.setUserName(_cursor.getString(_cUserName));
          if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
          if (!_cursor.isNull(_cPassword)) _item.setPassword(_cursor.getString(_cPassword));
          if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
          if (!_cursor.isNull(_cEmail)) _item.setEmail(_cursor.getString(_cEmail));
          if (!_cursor.isNull(_cPhoneNumber)) _item.setPhoneNumber(_cursor.getString(_cPhoneNumber));
          if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
          if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
          // Integer and Float properties receive an explicit null for a NULL column, which keeps
          // them distinct from zero.
          _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
          // weight, sportTarget, mood and createdOn have no null branch, so a NULL column arrives
          // as whatever the cursor's primitive getter returns.
          _item.setWeight(_cursor.getFloat(_cWeight));
          _item.setTargetStep(_cursor.isNull(_cTargetStep) ? null : _cursor.getInt(_cTargetStep));
          _item.setTargetWeight(_cursor.isNull(_cTargetWeight) ? null : _cursor.getFloat(_cTargetWeight));
          _item.setSportTarget(_cursor.getInt(_cSportTarget));
          if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
          if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
          _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
          _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
          _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
          if (!_cursor.isNull(_cLevelMark)) _item.setLevelMark(_cursor.getString(_cLevelMark));
          _item.setMood(_cursor.getInt(_cMood));
          _item.setCreatedOn(_cursor.getLong(_cCreatedOn));
          if (!_cursor.isNull(_cRegisterTime)) _item.setRegisterTime(_cursor.getString(_cRegisterTime));
          if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
          if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
          if (!_cursor.isNull(_cLevelImage)) _item.setLevelImage(_cursor.getString(_cLevelImage));
          return _item;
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

  // Synchronous lookup by uid. Returns null when no row matches, and also when uid is null,
  // because uid = NULL is never true.
  @Override
  public UserEntity getUserById(final Long uid) {
    final String _sql = "SELECT * FROM UserEntity WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread; the cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cStature = CursorUtil.getColumnIndexOrThrow(_cursor, "stature");
      final int _cWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cTargetStep = CursorUtil.getColumnIndexOrThrow(_cursor, "targetStep");
      final int _cTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "targetWeight");
      final int _cSportTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "sportTarget");
      final int _cGamerId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamerId");
      final int _cMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
      final int _cLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cMaxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLevel");
      final int _cPetLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "petLevel");
      final int _cLevelMark = CursorUtil.getColumnIndexOrThrow(_cursor, "levelMark");
      final int _cMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
      final int _cRegisterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "registerTime");
      final int _cPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "level_image");
      // The mapping below mirrors findUserLiveData line for line, so any change to one must be
      // repeated in the other.
      if (!_cursor.moveToFirst()) return null;
      final UserEntity _item = new UserEntity();
      if (!_cursor.isNull(_cUid)) _item.setUid(_cursor.getLong(_cUid));
      if (!_cursor.isNull(_cUuid)) _item.setUuid(_cursor.getString(_cUuid));
      if (!_cursor.isNull(_cUserName)) _item.setUserName(_cursor.getString(_cUserName));
      if (!_cursor.isNull(_cNickname)) _item.setNickname(_cursor.getString(_cNickname));
      if (!_cursor.isNull(_cPassword)) _item.setPassword(_cursor.getString(_cPassword));
      if (!_cursor.isNull(_cAvatar)) _item.setAvatar(_cursor.getString(_cAvatar));
      if (!_cursor.isNull(_cEmail)) _item.setEmail(_cursor.getString(_cEmail));
      if (!_cursor.isNull(_cPhoneNumber)) _item.setPhoneNumber(_cursor.getString(_cPhoneNumber));
      if (!_cursor.isNull(_cSex)) _item.setSex(_cursor.getString(_cSex));
      if (!_cursor.isNull(_cBirthday)) _item.setBirthday(_cursor.getString(_cBirthday));
      _item.setStature(_cursor.isNull(_cStature) ? null : _cursor.getInt(_cStature));
      _item.setWeight(_cursor.getFloat(_cWeight));
      _item.setTargetStep(_cursor.isNull(_cTargetStep) ? null : _cursor.getInt(_cTargetStep));
      _item.setTargetWeight(_cursor.isNull(_cTargetWeight) ? null : _cursor.getFloat(_cTargetWeight));
      _item.setSportTarget(_cursor.getInt(_cSportTarget));
      if (!_cursor.isNull(_cGamerId)) _item.setGamerId(_cursor.getString(_cGamerId));
      if (!_cursor.isNull(_cMacAddress)) _item.setMacAddress(_cursor.getString(_cMacAddress));
      _item.setLevel(_cursor.isNull(_cLevel) ? null : _cursor.getInt(_cLevel));
      _item.setMaxLevel(_cursor.isNull(_cMaxLevel) ? null : _cursor.getInt(_cMaxLevel));
      _item.setPetLevel(_cursor.isNull(_cPetLevel) ? null : _cursor.getInt(_cPetLevel));
      if (!_cursor.isNull(_cLevelMark)) _item.setLevelMark(_cursor.getString(_cLevelMark));
      _item.setMood(_cursor.getInt(_cMood));
      _item.setCreatedOn(_cursor.getLong(_cCreatedOn));
      if (!_cursor.isNull(_cRegisterTime)) _item.setRegisterTime(_cursor.getString(_cRegisterTime));
      if (!_cursor.isNull(_cPetId)) _item.setPetId(_cursor.getLong(_cPetId));
      if (!_cursor.isNull(_cThemeId)) _item.setThemeId(_cursor.getLong(_cThemeId));
      if (!_cursor.isNull(_cLevelImage)) _item.setLevelImage(_cursor.getString(_cLevelImage));
      return _item;
    } finally {
      // The cursor is closed and the pooled query released on every path, including the early null
      // return.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes every column of the entity over the row with the same uid, in its own transaction.
  // Fields left null in the entity overwrite the stored values with NULL, so pass a fully loaded
  // entity.
  @Override
  public void updateUserInfo(final UserEntity user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Closes a compiled statement and ignores the IOException that Closeable's close declares, so
  // cleanup in a finally block cannot replace an earlier exception.
  private static void closeStatement(SupportSQLiteStatement statement) {
    try {
      statement.close();
    } catch (IOException ignored) {
    }
  }

  // Tells the database that this DAO uses no type converters; the returned empty list is
  // immutable.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
