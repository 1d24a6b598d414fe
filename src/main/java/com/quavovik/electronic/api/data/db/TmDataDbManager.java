/*
 * Process-wide facade over HealthDatabase. init builds the manager once, and the constructor
 * initialises the database singleton along the way; getInstance then hands out that same manager.
 * The get…Dao methods forward to the database. clear wipes the user, friend, health, period and
 * schedule tables on a background thread, then asks the Bluetooth manager to clear its history
 * records.
 */
package com.quavovik.electronic.api.data.db;

import android.content.Context;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.AICloudMessageDao;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.dao.IllustratedDao;
import com.quavovik.electronic.api.data.dao.LocationDao;
import com.quavovik.electronic.api.data.dao.PeriodDao;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.dao.SportRecordDao;
import com.quavovik.electronic.api.data.dao.TargetDao;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.thread.ThreadUtils;

import java.util.Objects;

public class TmDataDbManager {
    private static final String TAG = "TmDataDbManager";

    private volatile static TmDataDbManager sInstance;
    /**
     * Set once in the constructor to the object HealthDatabase.init returned at that moment.
     */
    private final HealthDatabase mHealthDatabase;

    private TmDataDbManager(Context application) {
        Objects.requireNonNull(application, "Application is null.");
        // If HealthDatabase.init already ran elsewhere, this reuses that database, because init
        // returns the current instance.
        this.mHealthDatabase = HealthDatabase.init(application);
    }

    /**
     * Init db manager.
     *
     * @param application application.
     */
    public static TmDataDbManager init(Context application) {
        // Double-checked locking on the volatile sInstance builds only one manager; the context
        // passed to later calls is ignored.
        if (sInstance == null) {
            synchronized (TmDataDbManager.class) {
                if (sInstance == null) {
                    sInstance = new TmDataDbManager(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Get the singleton object of TmDataDbManager.
     *
     * @return the singleton object.
     */
    public static TmDataDbManager getInstance() {
        // Throws NullPointerException with this message if init was never called.
        return Objects.requireNonNull(sInstance, "TmDataDbManager should init first");
    }

    public void clear() {
        // Returns at once while the deletes run on the ThreadUtils executor, so a read made right
        // after clear may still see old rows.
        ThreadUtils.getInstance().execute(() -> {
            clearDatabase();
        });
    }

    private void clearDatabase() {
        // The tables are reached through TmApiManager's db manager, not mHealthDatabase. The calls
        // run one after another with no surrounding transaction here, so an exception stops the
        // remaining deletes and the Bluetooth clear.
        TmApiManager.getInstance().getDbManager().getHealthDatabase().UserDao().deleteAll();
        TmApiManager.getInstance().getDbManager().getHealthDatabase().FriendDao().deleteAll();
        TmApiManager.getInstance().getDbManager().getHealthDatabase().HealthDao().deleteAll();
        TmApiManager.getInstance().getDbManager().getHealthDatabase().PeriodDao().deleteAll();
        TmApiManager.getInstance().getDbManager().getHealthDatabase().ScheduleDao().deleteAll();
        TmApiManager.getInstance().getDbManager().getHealthDatabase().FriendDao().clean();
        // Device-side history is cleared only after every table call above has returned.
        TmApiManager.getInstance().getTmaBluetoothManager().clearAllHistoryRecord();
    }

    /**
     * Each getter asks the database for its DAO on every call; nothing is cached in this class.
     */
    public HealthDao getHealthDao() {
        return mHealthDatabase.HealthDao();
    }

    public UserDao getUserDao() {
        return mHealthDatabase.UserDao();
    }

    public IllustratedDao getIllustratedDao() {
        return mHealthDatabase.IllustratedDao();
    }

    public UserIllustratedItemDao getUserIllustratedItemDao() {
        return mHealthDatabase.UserIllustratedItemDao();
    }

    public PetDao getPetDao() {
        return mHealthDatabase.PetDao();
    }

    public ScheduleDao getScheduleDao() {
        return mHealthDatabase.ScheduleDao();
    }

    public TargetDao getTargetDao() {
        return mHealthDatabase.TargetDao();
    }

    public PeriodDao getPeriodDao() {
        return mHealthDatabase.PeriodDao();
    }

    public FriendDao getFriendDao() {
        return mHealthDatabase.FriendDao();
    }

    public SportRecordDao getSportRecordDao() {
        return mHealthDatabase.SportRecordDao();
    }

    public LocationDao getLocationDao() {
        return mHealthDatabase.LocationDao();
    }

    public AICloudMessageDao getAICloudMessageDao() {
        return mHealthDatabase.AICloudMessageDao();
    }

    public HealthDatabase getHealthDatabase() {
        return mHealthDatabase;
    }

}
