/*
 * Room database that holds every DAO of the health data layer, plus a single-thread executor, as
 * one process-wide instance. init must run before getInstance. init builds the database once with
 * migrations 1→2 and 2→3, and recreates the tables when no migration path covers the upgrade.
 * destroy stops the executor, closes the database and clears the instance, so init has to be
 * called again after it.
 */
package com.quavovik.electronic.api.data.db;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.quavovik.electronic.api.data.dao.AICloudMessageDao;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.dao.IllustratedDao;
import com.quavovik.electronic.api.data.dao.LocationDao;
import com.quavovik.electronic.api.data.dao.PeriodDao;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.dao.SpanBytesDao;
import com.quavovik.electronic.api.data.dao.SportRecordDao;
import com.quavovik.electronic.api.data.dao.TargetDao;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class HealthDatabase extends RoomDatabase {
    private static final String DB_NAME = "tm_health.db";
    @SuppressLint("StaticFieldLeak")
    private static volatile HealthDatabase instance;
    /**
     * One executor per database object, handed out through getThreadPool; tasks run one at a time
     * in submission order.
     */
    private final ExecutorService mThreadPool = Executors.newSingleThreadExecutor();

    public static HealthDatabase getInstance() {
        // Throws NullPointerException with this message when init has not run, or when destroy has
        // cleared the instance.
        return Objects.requireNonNull(instance, "Database should init first.");
    }

    public static HealthDatabase init(Context context) {
        // The first check skips the lock once the instance exists, and the second check stops two
        // racing threads from each building a database. Later calls ignore their context and
        // return the existing instance.
        if (instance == null) {
            synchronized (HealthDatabase.class) {
                if (instance == null) {
                    // Main-thread queries are allowed. Room chains the two migrations, so a
                    // version 1 file runs both in turn. Any version jump they do not cover drops
                    // and recreates the tables, and the stored rows are lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), HealthDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public ExecutorService getThreadPool() {
        return mThreadPool;
    }

    public void destroy() {
        // shutdownNow interrupts running work and drops queued tasks instead of waiting for them.
        if (!mThreadPool.isShutdown()) mThreadPool.shutdownNow();
        instance.close();
        instance = null;
    }

    public abstract HealthDao HealthDao();

    public abstract UserDao UserDao();

    public abstract IllustratedDao IllustratedDao();

    public abstract UserIllustratedItemDao UserIllustratedItemDao();

    public abstract PetDao PetDao();

    public abstract ScheduleDao ScheduleDao();

    public abstract TargetDao TargetDao();

    public abstract PeriodDao PeriodDao();

    public abstract FriendDao FriendDao();

    public abstract SportRecordDao SportRecordDao();
    public abstract SpanBytesDao SpanBytesDao();
    public abstract LocationDao LocationDao();
    public abstract AICloudMessageDao AICloudMessageDao();

    /**
     * 1升2 用户表和好友表添加 pet_id、theme_id 字段
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        // The added columns are nullable with no default, so existing user and friend rows read
        // NULL there until they are rewritten.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 用户表新增两个字段
            database.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `pet_id` INTEGER");
            database.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `theme_id` INTEGER");
            // 好友表新增两个字段
            database.execSQL("ALTER TABLE `friend` ADD COLUMN `pet_id` INTEGER");
            database.execSQL("ALTER TABLE `friend` ADD COLUMN `theme_id` INTEGER");
        }
    };

    /**
     * 2升3 用户表添加等级图字段，好友表添加文件id字段
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        // Runs after MIGRATION_1_2 when upgrading from version 1; existing rows get NULL in both
        // new columns.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 用户表新增等级图字段
            database.execSQL("ALTER TABLE `UserEntity` ADD COLUMN `level_image` TEXT");
            // 好友表新增文件id字段
            database.execSQL("ALTER TABLE `friend` ADD COLUMN `file_id` INTEGER");
        }
    };
}
