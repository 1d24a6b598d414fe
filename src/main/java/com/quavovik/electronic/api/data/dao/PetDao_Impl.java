/*
 * Stores and loads PetEntity objects in the `pet` table of a Room database. The constructor builds
 * four statement adapters once, and each pairs fixed SQL with a bind routine that copies entity
 * getters into numbered placeholders. Each write method runs one adapter call in its own
 * transaction, and the two readers run a SELECT and copy each cursor row back through the entity's
 * setters. Every write follows the same order: check for a suspending transaction, begin, execute,
 * mark successful, then end in a finally block. The 22 columns appear in the SQL, in three bind
 * routines and in two row mappers, and all of these must change together.
 */
package com.quavovik.electronic.api.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavovik.electronic.api.data.entity.PetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PetDao_Impl implements PetDao {
  // Database shared by every adapter and method here; it owns the transactions that the write
  // methods open and close.
  private final RoomDatabase __db;

  // Insert adapter whose statement replaces a conflicting row; used only by insert.
  private final EntityInsertionAdapter<PetEntity> __insertionAdapterOfPetEntity;

  // Insert adapter whose statement aborts on a conflict; used only by addPet. It binds exactly the
  // same 22 values as the adapter above, and only the conflict clause differs.
  private final EntityInsertionAdapter<PetEntity> __insertionAdapterOfPetEntity_1;

  // Delete adapter keyed on uuid alone; used by deletePet and deletePets.
  private final EntityDeletionOrUpdateAdapter<PetEntity> __deletionAdapterOfPetEntity;

  // Update adapter that rewrites every column of the row whose uuid matches; used only by
  // updatePetInfo.
  private final EntityDeletionOrUpdateAdapter<PetEntity> __updateAdapterOfPetEntity;

  // Only creates the adapter objects, each given __db; no SQL runs until a write method calls one
  // of them.
  public PetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPetEntity = new EntityInsertionAdapter<PetEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that would break a unique or primary key constraint is deleted
        // and the new row is inserted, so the stored row takes every value from the entity, nulls
        // included. The 22 columns here, in this order, define placeholder positions 1 to 22 used
        // by bind.
        return "INSERT OR REPLACE INTO `pet` (`uuid`,`pet_id`,`user_id`,`mac_address`,`name`,`level_id`,`level_mark`,`emotion`,`theme_id`,`grow_value`,`work_times`,`active_flag`,`del_flag`,`createdBy`,`updatedBy`,`remark`,`level_name`,`level_image`,`theme_name`,`background`,`thumbnail`,`theme_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEntity value) {
        // Placeholders are filled in column order. Each getter is checked for null first, so SQL
        // NULL is stored instead of a null being unboxed for bindLong. For example, getName()
        // lands in position 5, the fifth listed column `name`. Text fields use bindString; numeric
        // fields use bindLong, so int-valued fields are widened to long on the way in.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPetId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMacAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        if (value.getLevelMark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLevelMark());
        }
        if (value.getEmotion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmotion());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getThemeId());
        }
        if (value.getGrowValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGrowValue());
        }
        if (value.getWorkTimes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWorkTimes());
        }
        if (value.getActiveFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActiveFlag());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDelFlag());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedBy());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevelName());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevelImage());
        }
        if (value.getThemeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThemeName());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackground());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumbnail());
        }
        // theme_index is bound as text here and read back with getString in both readers, so it is
        // kept as a string end to end.
        if (value.getThemeIndex() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getThemeIndex());
        }
      }
    };
    this.__insertionAdapterOfPetEntity_1 = new EntityInsertionAdapter<PetEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes the statement throw and undoes this
        // statement's changes. The exception leaves addPet before setTransactionSuccessful, so the
        // surrounding transaction rolls back too.
        return "INSERT OR ABORT INTO `pet` (`uuid`,`pet_id`,`user_id`,`mac_address`,`name`,`level_id`,`level_mark`,`emotion`,`theme_id`,`grow_value`,`work_times`,`active_flag`,`del_flag`,`createdBy`,`updatedBy`,`remark`,`level_name`,`level_image`,`theme_name`,`background`,`thumbnail`,`theme_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEntity value) {
        // Same positions and null handling as the replacing adapter's bind; the two must stay in
        // step with each other and with the column list above.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPetId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMacAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        if (value.getLevelMark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLevelMark());
        }
        if (value.getEmotion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmotion());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getThemeId());
        }
        if (value.getGrowValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGrowValue());
        }
        if (value.getWorkTimes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWorkTimes());
        }
        if (value.getActiveFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActiveFlag());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDelFlag());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedBy());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevelName());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevelImage());
        }
        if (value.getThemeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThemeName());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackground());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumbnail());
        }
        if (value.getThemeIndex() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getThemeIndex());
        }
      }
    };
    this.__deletionAdapterOfPetEntity = new EntityDeletionOrUpdateAdapter<PetEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on uuid only, so the other fields of the passed entity do not affect which row
        // is removed. If uuid is null, the condition `uuid = NULL` is not true for any row in SQL,
        // and nothing is deleted.
        return "DELETE FROM `pet` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEntity value) {
        // The single placeholder takes the entity's uuid; bindNull here means the delete matches
        // no row.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfPetEntity = new EntityDeletionOrUpdateAdapter<PetEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 22 set every column, including uuid itself, and placeholder 23 selects
        // the row by uuid. OR ABORT makes a constraint violation throw instead of replacing
        // another row. Columns left null on the entity are written as NULL, so an entity with only
        // some fields set clears the stored values of the others.
        return "UPDATE OR ABORT `pet` SET `uuid` = ?,`pet_id` = ?,`user_id` = ?,`mac_address` = ?,`name` = ?,`level_id` = ?,`level_mark` = ?,`emotion` = ?,`theme_id` = ?,`grow_value` = ?,`work_times` = ?,`active_flag` = ?,`del_flag` = ?,`createdBy` = ?,`updatedBy` = ?,`remark` = ?,`level_name` = ?,`level_image` = ?,`theme_name` = ?,`background` = ?,`thumbnail` = ?,`theme_index` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PetEntity value) {
        // Positions 1 to 22 follow the SET list exactly as in the insert binds; position 23 is
        // bound after them.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getPetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPetId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getMacAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMacAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getLevelId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLevelId());
        }
        if (value.getLevelMark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLevelMark());
        }
        if (value.getEmotion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getEmotion());
        }
        if (value.getThemeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getThemeId());
        }
        if (value.getGrowValue() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGrowValue());
        }
        if (value.getWorkTimes() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getWorkTimes());
        }
        if (value.getActiveFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getActiveFlag());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getDelFlag());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedBy());
        }
        if (value.getUpdatedBy() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdatedBy());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRemark());
        }
        if (value.getLevelName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLevelName());
        }
        if (value.getLevelImage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLevelImage());
        }
        if (value.getThemeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThemeName());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBackground());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getThumbnail());
        }
        if (value.getThemeIndex() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getThemeIndex());
        }
        // Argument 23 is the uuid in the WHERE clause
        if (value.getUuid() == null) {
          // Positions 1 and 23 both read getUuid(), so this statement keeps each row's uuid and
          // cannot move a row to a new one. A null uuid matches no row and updates nothing.
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUuid());
        }
      }
    };
  }

  // Runs the replacing insert in its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the work
  // back, so no partial write stays.
  @Override
  public void insert(final PetEntity entity) {
    // Room check that throws if this blocking call is made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any conflicting row outright. For example, a stored pet with a name, inserted
      // again with the same key and a null name, ends up with name NULL.
      __insertionAdapterOfPetEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts without replacing: a conflicting key makes the adapter throw, and the exception
  // reaches the caller after the finally block rolls back.
  @Override
  public void addPet(final PetEntity pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPetEntity_1.insert(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose uuid equals pet's uuid, inside its own transaction.
  @Override
  public void deletePet(final PetEntity pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is discarded, so a caller cannot tell whether a
      // matching row existed; a missing uuid is not an error.
      __deletionAdapterOfPetEntity.handle(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all listed pets by uuid in one transaction. Either every delete commits or, if one
  // throws, none do.
  @Override
  public void deletePets(final List<PetEntity> userEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element. An empty list deletes nothing, and the empty transaction
      // still commits. An entity with a null uuid has no effect, because its delete matches no
      // row.
      __deletionAdapterOfPetEntity.handleMultiple(userEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same uuid with every field of pet, in its own
  // transaction.
  @Override
  public void updatePetInfo(final PetEntity pet) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A uuid with no stored row updates zero rows without error; the count is dropped here, as
      // in deletePet.
      __updateAdapterOfPetEntity.handle(pet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Loads every pet row, mapping each one into a new PetEntity. No ORDER BY is given, so the list
  // order is whatever SQLite returns and should not be relied on.
  @Override
  public List<PetEntity> getAllPets() {
    final String _sql = "SELECT * FROM pet";
    // Takes a query object with zero argument slots; it is released in the finally block below
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema mismatch fails before any row is mapped rather than
      // part-way through.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfLevelMark = CursorUtil.getColumnIndexOrThrow(_cursor, "level_mark");
      final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfGrowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grow_value");
      final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "work_times");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "active_flag");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "level_name");
      final int _cursorIndexOfLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "level_image");
      final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_name");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThemeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_index");
      // Sized from the cursor's row count; an empty table gives an empty list, not null.
      final List<PetEntity> _result = new ArrayList<PetEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PetEntity _item;
        _item = new PetEntity();
        final String _tmpUuid;
        // Each column is tested with isNull before reading, so SQL NULL becomes Java null rather
        // than whatever getString or getLong would return for NULL. The same pattern repeats for
        // all 22 columns.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final Long _tmpPetId;
        if (_cursor.isNull(_cursorIndexOfPetId)) {
          _tmpPetId = null;
        } else {
          // Numeric columns are read as Long or Integer to match each setter. pet_id, user_id,
          // level_id and theme_id use getLong, while emotion, grow_value, work_times, active_flag
          // and del_flag use getInt.
          _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
        }
        _item.setPetId(_tmpPetId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _item.setMacAddress(_tmpMacAddress);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        }
        _item.setLevelId(_tmpLevelId);
        final String _tmpLevelMark;
        if (_cursor.isNull(_cursorIndexOfLevelMark)) {
          _tmpLevelMark = null;
        } else {
          _tmpLevelMark = _cursor.getString(_cursorIndexOfLevelMark);
        }
        _item.setLevelMark(_tmpLevelMark);
        final Integer _tmpEmotion;
        if (_cursor.isNull(_cursorIndexOfEmotion)) {
          _tmpEmotion = null;
        } else {
          _tmpEmotion = _cursor.getInt(_cursorIndexOfEmotion);
        }
        _item.setEmotion(_tmpEmotion);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        _item.setThemeId(_tmpThemeId);
        final Integer _tmpGrowValue;
        if (_cursor.isNull(_cursorIndexOfGrowValue)) {
          _tmpGrowValue = null;
        } else {
          _tmpGrowValue = _cursor.getInt(_cursorIndexOfGrowValue);
        }
        _item.setGrowValue(_tmpGrowValue);
        final Integer _tmpWorkTimes;
        if (_cursor.isNull(_cursorIndexOfWorkTimes)) {
          _tmpWorkTimes = null;
        } else {
          _tmpWorkTimes = _cursor.getInt(_cursorIndexOfWorkTimes);
        }
        _item.setWorkTimes(_tmpWorkTimes);
        final Integer _tmpActiveFlag;
        if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
          _tmpActiveFlag = null;
        } else {
          _tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
        }
        _item.setActiveFlag(_tmpActiveFlag);
        final Integer _tmpDelFlag;
        if (_cursor.isNull(_cursorIndexOfDelFlag)) {
          _tmpDelFlag = null;
        } else {
          _tmpDelFlag = _cursor.getInt(_cursorIndexOfDelFlag);
        }
        _item.setDelFlag(_tmpDelFlag);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        _item.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        _item.setLevelName(_tmpLevelName);
        final String _tmpLevelImage;
        if (_cursor.isNull(_cursorIndexOfLevelImage)) {
          _tmpLevelImage = null;
        } else {
          _tmpLevelImage = _cursor.getString(_cursorIndexOfLevelImage);
        }
        _item.setLevelImage(_tmpLevelImage);
        final String _tmpThemeName;
        if (_cursor.isNull(_cursorIndexOfThemeName)) {
          _tmpThemeName = null;
        } else {
          _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
        }
        _item.setThemeName(_tmpThemeName);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        _item.setBackground(_tmpBackground);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpThemeIndex;
        if (_cursor.isNull(_cursorIndexOfThemeIndex)) {
          _tmpThemeIndex = null;
        } else {
          _tmpThemeIndex = _cursor.getString(_cursorIndexOfThemeIndex);
        }
        _item.setThemeIndex(_tmpThemeIndex);
        // Each fully populated entity is added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws. The cursor is closed first, then the query object
      // is released back to Room's pool, after which _statement must not be used.
      _cursor.close();
      _statement.release();
    }
  }

  // Despite its name, this method filters on user_id, not pet_id: the argument is bound to the
  // user_id placeholder and at most one row is read. If several pets share a user_id, LIMIT 1
  // without ORDER BY returns one of them with no defined choice.
  @Override
  public PetEntity getPetById(final Long userId) {
    final String _sql = "SELECT * FROM pet WHERE user_id = ? LIMIT 1";
    // One argument slot, filled at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and `user_id = NULL` matches no row, so the method returns null
    // rather than the pets that have no user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup and failure behaviour as getAllPets; this mapping duplicates
      // that one and must change with it.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_address");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "level_id");
      final int _cursorIndexOfLevelMark = CursorUtil.getColumnIndexOrThrow(_cursor, "level_mark");
      final int _cursorIndexOfEmotion = CursorUtil.getColumnIndexOrThrow(_cursor, "emotion");
      final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
      final int _cursorIndexOfGrowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grow_value");
      final int _cursorIndexOfWorkTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "work_times");
      final int _cursorIndexOfActiveFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "active_flag");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "del_flag");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "level_name");
      final int _cursorIndexOfLevelImage = CursorUtil.getColumnIndexOrThrow(_cursor, "level_image");
      final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_name");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfThemeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_index");
      final PetEntity _result;
      // moveToFirst is false when no row matched, which leads to the null branch; otherwise only
      // this first row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PetEntity();
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final Long _tmpPetId;
        if (_cursor.isNull(_cursorIndexOfPetId)) {
          _tmpPetId = null;
        } else {
          _tmpPetId = _cursor.getLong(_cursorIndexOfPetId);
        }
        _result.setPetId(_tmpPetId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpMacAddress;
        if (_cursor.isNull(_cursorIndexOfMacAddress)) {
          _tmpMacAddress = null;
        } else {
          _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
        }
        _result.setMacAddress(_tmpMacAddress);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Long _tmpLevelId;
        if (_cursor.isNull(_cursorIndexOfLevelId)) {
          _tmpLevelId = null;
        } else {
          _tmpLevelId = _cursor.getLong(_cursorIndexOfLevelId);
        }
        _result.setLevelId(_tmpLevelId);
        final String _tmpLevelMark;
        if (_cursor.isNull(_cursorIndexOfLevelMark)) {
          _tmpLevelMark = null;
        } else {
          _tmpLevelMark = _cursor.getString(_cursorIndexOfLevelMark);
        }
        _result.setLevelMark(_tmpLevelMark);
        final Integer _tmpEmotion;
        if (_cursor.isNull(_cursorIndexOfEmotion)) {
          _tmpEmotion = null;
        } else {
          _tmpEmotion = _cursor.getInt(_cursorIndexOfEmotion);
        }
        _result.setEmotion(_tmpEmotion);
        final Long _tmpThemeId;
        if (_cursor.isNull(_cursorIndexOfThemeId)) {
          _tmpThemeId = null;
        } else {
          _tmpThemeId = _cursor.getLong(_cursorIndexOfThemeId);
        }
        _result.setThemeId(_tmpThemeId);
        final Integer _tmpGrowValue;
        if (_cursor.isNull(_cursorIndexOfGrowValue)) {
          _tmpGrowValue = null;
        } else {
          _tmpGrowValue = _cursor.getInt(_cursorIndexOfGrowValue);
        }
        _result.setGrowValue(_tmpGrowValue);
        final Integer _tmpWorkTimes;
        if (_cursor.isNull(_cursorIndexOfWorkTimes)) {
          _tmpWorkTimes = null;
        } else {
          _tmpWorkTimes = _cursor.getInt(_cursorIndexOfWorkTimes);
        }
        _result.setWorkTimes(_tmpWorkTimes);
        final Integer _tmpActiveFlag;
        if (_cursor.isNull(_cursorIndexOfActiveFlag)) {
          _tmpActiveFlag = null;
        } else {
          _tmpActiveFlag = _cursor.getInt(_cursorIndexOfActiveFlag);
        }
        _result.setActiveFlag(_tmpActiveFlag);
        final Integer _tmpDelFlag;
        if (_cursor.isNull(_cursorIndexOfDelFlag)) {
          _tmpDelFlag = null;
        } else {
          _tmpDelFlag = _cursor.getInt(_cursorIndexOfDelFlag);
        }
        _result.setDelFlag(_tmpDelFlag);
        final String _tmpCreatedBy;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreatedBy = null;
        } else {
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
          _tmpUpdatedBy = null;
        } else {
          _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        }
        _result.setUpdatedBy(_tmpUpdatedBy);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpLevelName;
        if (_cursor.isNull(_cursorIndexOfLevelName)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
        }
        _result.setLevelName(_tmpLevelName);
        final String _tmpLevelImage;
        if (_cursor.isNull(_cursorIndexOfLevelImage)) {
          _tmpLevelImage = null;
        } else {
          _tmpLevelImage = _cursor.getString(_cursorIndexOfLevelImage);
        }
        _result.setLevelImage(_tmpLevelImage);
        final String _tmpThemeName;
        if (_cursor.isNull(_cursorIndexOfThemeName)) {
          _tmpThemeName = null;
        } else {
          _tmpThemeName = _cursor.getString(_cursorIndexOfThemeName);
        }
        _result.setThemeName(_tmpThemeName);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        _result.setBackground(_tmpBackground);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpThemeIndex;
        if (_cursor.isNull(_cursorIndexOfThemeIndex)) {
          _tmpThemeIndex = null;
        } else {
          _tmpThemeIndex = _cursor.getString(_cursorIndexOfThemeIndex);
        }
        _result.setThemeIndex(_tmpThemeIndex);
      } else {
        // No matching row: callers get null, not an empty entity, and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, because every column maps directly to String,
  // Long or Integer. The returned list is the shared immutable empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
