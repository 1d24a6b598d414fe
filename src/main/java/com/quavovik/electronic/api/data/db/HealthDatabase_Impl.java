/*
 * Builds Room's open helper and invalidation tracker for the app's SQLite store and hands out one
 * DAO per data kind. When the file is opened, RoomOpenHelper calls back into the delegate built in
 * createOpenHelper: it creates every table on a fresh file, checks columns after migrations, and
 * on open stores the connection and starts invalidation tracking. TABLE_COLUMNS is the one list
 * that dropAllTables, onValidateSchema and clearAllTables walk, so it, the CREATE statements and
 * the tracker's table names must all name the same tables. The DAO getters build each
 * implementation lazily against this database instance.
 */
package com.quavovik.electronic.api.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavovik.electronic.api.data.dao.AICloudMessageDao;
import com.quavovik.electronic.api.data.dao.AICloudMessageDao_Impl;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.dao.FriendDao_Impl;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.dao.HealthDao_Impl;
import com.quavovik.electronic.api.data.dao.IllustratedDao;
import com.quavovik.electronic.api.data.dao.IllustratedDao_Impl;
import com.quavovik.electronic.api.data.dao.LocationDao;
import com.quavovik.electronic.api.data.dao.LocationDao_Impl;
import com.quavovik.electronic.api.data.dao.PeriodDao;
import com.quavovik.electronic.api.data.dao.PeriodDao_Impl;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.dao.PetDao_Impl;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.dao.ScheduleDao_Impl;
import com.quavovik.electronic.api.data.dao.SpanBytesDao;
import com.quavovik.electronic.api.data.dao.SpanBytesDao_Impl;
import com.quavovik.electronic.api.data.dao.SportRecordDao;
import com.quavovik.electronic.api.data.dao.SportRecordDao_Impl;
import com.quavovik.electronic.api.data.dao.TargetDao;
import com.quavovik.electronic.api.data.dao.TargetDao_Impl;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.dao.UserDao_Impl;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form room-compiler 2.6.1 generates for HealthDatabase (version 3); the
 * tables match the entities and the SQL of the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDatabase_Impl extends HealthDatabase {
  // Schema fingerprint inserted into room_master_table when the tables are created; RoomOpenHelper
  // compares it with the stored value on each open, so it must change whenever a table definition
  // changes, or an existing file will be rejected as a mismatch.
  private static final String IDENTITY_HASH = "db8011df9399e667b947eb8ab6c5ad37";

  /**
   * Table name and the columns each table must have after a migration.
   */
  private static final String[][] TABLE_COLUMNS = {
    {"HealthEntity", "id", "uid", "type", "time", "version", "space", "dataSource", "sync", "macAddress", "crcCode", "data"},
    {"UserEntity", "uid", "uuid", "userName", "nickname", "password", "avatar", "email", "phoneNumber", "sex", "birthday", "stature", "weight", "targetStep", "targetWeight", "sportTarget", "gamerId", "macAddress", "level", "maxLevel", "petLevel", "levelMark", "mood", "createdOn", "registerTime", "pet_id", "theme_id", "level_image"},
    {"illustrated_able", "uuid", "number", "uid", "name", "mark", "author", "thumbnail", "fileUrl", "platform", "width", "height", "blockNumber", "total", "enabledFlag", "delFlag", "sync", "times", "startTime", "endTime", "illustratedItems"},
    {"UserIllustratedItemEntity", "uuid", "uid", "itemId", "id", "userId", "serialNo", "total", "time", "delFlag", "sync"},
    {"pet", "uuid", "pet_id", "user_id", "mac_address", "name", "level_id", "level_mark", "emotion", "theme_id", "grow_value", "work_times", "active_flag", "del_flag", "createdBy", "updatedBy", "remark", "level_name", "level_image", "theme_name", "background", "thumbnail", "theme_index"},
    {"ScheduleEntity", "id", "uid", "delFlag", "name", "fileId", "uuid", "alarmHour", "alarmMinute", "repeat", "mode", "utc", "repeatType", "startTime", "endTime", "bellIndex", "sync"},
    {"TargetEntity", "uid", "steps"},
    {"PeriodEntity", "userId", "minute", "hour", "periodDays", "menstruationDays", "lastPeriodTime", "daysOne", "appReminder", "watchReminder", "daysTwo", "sync"},
    {"friends", "friendId", "userId", "uuid", "gamerId", "nickname", "avatar", "macAddress", "sex", "stature", "weight", "step", "level", "maxLevel", "petLevel", "lift", "sync", "pet_id", "theme_id", "file_id", "birthday"},
    {"SportEntity", "uid", "type", "startTime", "internal", "version", "reserve", "duration", "stopTime", "distance", "kcal", "step", "recoveryTime", "sync", "data"},
    {"AICloudMessageEntity", "id", "uid", "devMac", "role", "time", "revId", "aiCloudState", "text"},
  };

  // Each DAO field starts null and is set once by its getter; volatile lets the getter's unlocked
  // first read see an instance that another thread has fully published.
  private volatile HealthDao _healthDao;

  private volatile UserDao _userDao;

  private volatile IllustratedDao _illustratedDao;

  private volatile UserIllustratedItemDao _userIllustratedItemDao;

  private volatile PetDao _petDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile TargetDao _targetDao;

  private volatile PeriodDao _periodDao;

  private volatile FriendDao _friendDao;

  private volatile SportRecordDao _sportRecordDao;

  private volatile SpanBytesDao _spanBytesDao;

  private volatile LocationDao _locationDao;

  private volatile AICloudMessageDao _aICloudMessageDao;


  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(3) gives the schema version that RoomOpenHelper compares with the file's version to
    // choose between creating tables and running migrations; IDENTITY_HASH is passed twice, as the
    // current and the legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is the triple (uid, type, id), so the same id may recur under another
        // uid or type; crcCode and data are raw byte columns and may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HealthEntity` (`id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, `space` INTEGER NOT NULL, `dataSource` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `macAddress` TEXT, `crcCode` BLOB, `data` BLOB, PRIMARY KEY(`uid`, `type`, `id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`uid` INTEGER NOT NULL, `uuid` TEXT, `userName` TEXT, `nickname` TEXT, `password` TEXT, `avatar` TEXT, `email` TEXT, `phoneNumber` TEXT, `sex` TEXT, `birthday` TEXT, `stature` INTEGER, `weight` REAL NOT NULL, `targetStep` INTEGER, `targetWeight` REAL, `sportTarget` INTEGER NOT NULL, `gamerId` TEXT, `macAddress` TEXT, `level` INTEGER, `maxLevel` INTEGER, `petLevel` INTEGER, `levelMark` TEXT, `mood` INTEGER NOT NULL, `createdOn` INTEGER NOT NULL, `registerTime` TEXT, `pet_id` INTEGER, `theme_id` INTEGER, `level_image` TEXT, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `illustrated_able` (`uuid` TEXT NOT NULL, `number` INTEGER, `uid` INTEGER, `name` TEXT, `mark` TEXT, `author` TEXT, `thumbnail` TEXT, `fileUrl` TEXT, `platform` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `blockNumber` INTEGER NOT NULL, `total` INTEGER NOT NULL, `enabledFlag` INTEGER NOT NULL, `delFlag` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `times` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `illustratedItems` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserIllustratedItemEntity` (`uuid` TEXT NOT NULL, `uid` INTEGER, `itemId` INTEGER, `id` INTEGER, `userId` INTEGER, `serialNo` INTEGER NOT NULL, `total` INTEGER NOT NULL, `time` INTEGER NOT NULL, `delFlag` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pet` (`uuid` TEXT NOT NULL, `pet_id` INTEGER, `user_id` INTEGER, `mac_address` TEXT, `name` TEXT, `level_id` INTEGER, `level_mark` TEXT, `emotion` INTEGER, `theme_id` INTEGER, `grow_value` INTEGER, `work_times` INTEGER, `active_flag` INTEGER, `del_flag` INTEGER, `createdBy` TEXT, `updatedBy` TEXT, `remark` TEXT, `level_name` TEXT, `level_image` TEXT, `theme_name` TEXT, `background` TEXT, `thumbnail` TEXT, `theme_index` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleEntity` (`id` INTEGER NOT NULL, `uid` INTEGER, `delFlag` INTEGER, `name` TEXT, `fileId` INTEGER NOT NULL, `uuid` TEXT, `alarmHour` INTEGER NOT NULL, `alarmMinute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `utc` INTEGER NOT NULL, `repeatType` INTEGER NOT NULL, `startTime` INTEGER, `endTime` INTEGER, `bellIndex` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TargetEntity` (`uid` INTEGER NOT NULL, `steps` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeriodEntity` (`userId` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `periodDays` INTEGER NOT NULL, `menstruationDays` INTEGER NOT NULL, `lastPeriodTime` INTEGER NOT NULL, `daysOne` INTEGER NOT NULL, `appReminder` INTEGER NOT NULL, `watchReminder` INTEGER NOT NULL, `daysTwo` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friends` (`friendId` INTEGER NOT NULL, `userId` INTEGER, `uuid` TEXT, `gamerId` TEXT, `nickname` TEXT, `avatar` TEXT, `macAddress` TEXT, `sex` TEXT, `stature` INTEGER, `weight` INTEGER NOT NULL, `step` INTEGER, `level` INTEGER, `maxLevel` INTEGER, `petLevel` INTEGER, `lift` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `pet_id` INTEGER, `theme_id` INTEGER, `file_id` INTEGER, `birthday` TEXT, PRIMARY KEY(`friendId`))");
        // Keyed by (uid, startTime), so a second record for the same user and start time collides
        // with the first; how that conflict is handled depends on the DAO's insert statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SportEntity` (`uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `internal` INTEGER NOT NULL, `version` INTEGER NOT NULL, `reserve` BLOB, `duration` INTEGER NOT NULL, `stopTime` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `kcal` INTEGER NOT NULL, `step` INTEGER NOT NULL, `recoveryTime` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `data` BLOB, PRIMARY KEY(`uid`, `startTime`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used in this table, so ids of
        // deleted messages are not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AICloudMessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `devMac` TEXT, `role` INTEGER NOT NULL, `time` INTEGER NOT NULL, `revId` INTEGER NOT NULL, `aiCloudState` INTEGER NOT NULL, `text` TEXT)");
        // Creates room_master_table and inserts IDENTITY_HASH, which RoomOpenHelper reads on every
        // later open to check that the file matches this schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      // Used by Room for destructive fallback when no migration path exists. Only tables listed in
      // TABLE_COLUMNS are dropped, so a table created above but not listed there would survive.
      // Registered callbacks are told about the destructive migration afterwards.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        for (String[] table : TABLE_COLUMNS) {
          db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // mCallbacks may be null, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs once the tables exist on a fresh file; it only forwards the event to user
        // callbacks.
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection in mDatabase, then sets up invalidation tracking on it before
        // user onOpen callbacks run, so those callbacks can already query with change tracking
        // active.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room drops any FTS sync triggers before migration SQL runs; with no FTS tables here (the
        // tracker receives an empty shadow-table map) there are none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Called by RoomOpenHelper after migrations. It checks only that each expected column name
      // exists; type, nullability, keys and extra columns are not examined, and the first gap ends
      // the scan. Example: if a migration left SportEntity without recoveryTime, the loop reaches
      // index 12 of that row and returns false, and Room then refuses to open the database and
      // reports this message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        for (String[] table : TABLE_COLUMNS) {
          // TableInfo.read gets the columns from SQLite; for a table that does not exist the set
          // is empty, so its first expected column is reported missing.
          final Set<String> _existing = TableInfo.read(db, table[0]).columns.keySet();
          for (int i = 1; i < table.length; i++) {
            if (!_existing.contains(table[i])) {
              return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + table[0]
                      + ").\n Expected column " + table[i] + "\n Found: " + _existing);
            }
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder's configuration, and a null name gives an in-memory
    // database. The configured factory creates the helper, and _openCallback runs when the first
    // connection is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so each tracked
    // name is an ordinary table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly; observers of a table that is not
    // listed here are never notified of writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HealthEntity", "UserEntity", "illustrated_able", "UserIllustratedItemEntity", "pet", "ScheduleEntity", "TargetEntity", "PeriodEntity", "friends", "SportEntity", "AICloudMessageEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so either every listed table is emptied or, if one
      // fails, none is.
      super.beginTransaction();
      for (String[] table : TABLE_COLUMNS) {
        // DELETE removes only rows; the tables and room_master_table stay in place.
        _db.execSQL("DELETE FROM `" + table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // These steps sit in finally, so they run even if a delete threw. The FULL checkpoint copies
      // the write-ahead log into the main file and the cursor is closed at once. VACUUM then
      // shrinks the file, but it cannot run inside a transaction, so it is skipped while the
      // caller still holds an outer one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares; Room checks
    // this against the converters given to the builder when it initializes the database and fails
    // early if a required one was not supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HealthDao.class, HealthDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IllustratedDao.class, IllustratedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserIllustratedItemDao.class, UserIllustratedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PetDao.class, PetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScheduleDao.class, ScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TargetDao.class, TargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PeriodDao.class, PeriodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportRecordDao.class, SportRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpanBytesDao.class, SpanBytesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AICloudMessageDao.class, AICloudMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so upgrades rely on migrations added on the builder or on
    // destructive fallback.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty for the same reason: Room adds no migration steps of its own between versions.
    return new ArrayList<Migration>();
  }

  @Override
  public HealthDao HealthDao() {
    // Double-checked locking. Once the field is set, the unlocked read is the fast path. Inside
    // the lock the field is read again, so two threads that both passed the first check still
    // build only one HealthDao_Impl. Every getter below repeats this pattern and locks on this
    // database.
    if (_healthDao != null) {
      return _healthDao;
    }
    synchronized (this) {
      if (_healthDao == null) {
        // The implementation receives this database and runs its queries and transactions through
        // it.
        _healthDao = new HealthDao_Impl(this);
      }
      return _healthDao;
    }
  }

  @Override
  public UserDao UserDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public IllustratedDao IllustratedDao() {
    if (_illustratedDao != null) {
      return _illustratedDao;
    }
    synchronized (this) {
      if (_illustratedDao == null) {
        _illustratedDao = new IllustratedDao_Impl(this);
      }
      return _illustratedDao;
    }
  }

  @Override
  public UserIllustratedItemDao UserIllustratedItemDao() {
    if (_userIllustratedItemDao != null) {
      return _userIllustratedItemDao;
    }
    synchronized (this) {
      if (_userIllustratedItemDao == null) {
        _userIllustratedItemDao = new UserIllustratedItemDao_Impl(this);
      }
      return _userIllustratedItemDao;
    }
  }

  @Override
  public PetDao PetDao() {
    if (_petDao != null) {
      return _petDao;
    }
    synchronized (this) {
      if (_petDao == null) {
        _petDao = new PetDao_Impl(this);
      }
      return _petDao;
    }
  }

  @Override
  public ScheduleDao ScheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    }
    synchronized (this) {
      if (_scheduleDao == null) {
        _scheduleDao = new ScheduleDao_Impl(this);
      }
      return _scheduleDao;
    }
  }

  @Override
  public TargetDao TargetDao() {
    if (_targetDao != null) {
      return _targetDao;
    }
    synchronized (this) {
      if (_targetDao == null) {
        _targetDao = new TargetDao_Impl(this);
      }
      return _targetDao;
    }
  }

  @Override
  public PeriodDao PeriodDao() {
    if (_periodDao != null) {
      return _periodDao;
    }
    synchronized (this) {
      if (_periodDao == null) {
        _periodDao = new PeriodDao_Impl(this);
      }
      return _periodDao;
    }
  }

  @Override
  public FriendDao FriendDao() {
    if (_friendDao != null) {
      return _friendDao;
    }
    synchronized (this) {
      if (_friendDao == null) {
        _friendDao = new FriendDao_Impl(this);
      }
      return _friendDao;
    }
  }

  @Override
  public SportRecordDao SportRecordDao() {
    if (_sportRecordDao != null) {
      return _sportRecordDao;
    }
    synchronized (this) {
      if (_sportRecordDao == null) {
        _sportRecordDao = new SportRecordDao_Impl(this);
      }
      return _sportRecordDao;
    }
  }

  @Override
  public SpanBytesDao SpanBytesDao() {
    if (_spanBytesDao != null) {
      return _spanBytesDao;
    }
    synchronized (this) {
      if (_spanBytesDao == null) {
        _spanBytesDao = new SpanBytesDao_Impl(this);
      }
      return _spanBytesDao;
    }
  }

  @Override
  public LocationDao LocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    }
    synchronized (this) {
      if (_locationDao == null) {
        _locationDao = new LocationDao_Impl(this);
      }
      return _locationDao;
    }
  }

  @Override
  public AICloudMessageDao AICloudMessageDao() {
    // As in every getter here, the field is never cleared once set, so later calls return the same
    // instance for the life of this database object.
    if (_aICloudMessageDao != null) {
      return _aICloudMessageDao;
    }
    synchronized (this) {
      if (_aICloudMessageDao == null) {
        _aICloudMessageDao = new AICloudMessageDao_Impl(this);
      }
      return _aICloudMessageDao;
    }
  }
}
