/*
 * Exercises HealthDatabase's HealthDao and UserDao on a database opened from the Robolectric
 * application. Each test opens its own and calls destroy in a finally block, so a failed assertion
 * still reaches destroy before the next test opens another. Health rows are built by record for
 * user 7, with the type also stored as their one data byte. The checks cover reading and deleting
 * one type's rows by day, finding a user's newest row and unsynced rows, and user fields never set
 * coming back as null.
 */
package com.quavovik.electronic.api.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.util.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HealthDatabaseTest {
    /**
     * One hour in milliseconds, used to place rows at different times within the same day.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Builds a health row for user 7; only type, id and time vary between calls.
     */
    private static HealthEntity record(byte type, long id, long time) {
        HealthEntity entity = new HealthEntity();
        entity.setUid(7L);
        entity.setType(type);
        entity.setId(id);
        entity.setTime(time);
        entity.setData(new byte[]{type});
        return entity;
    }

    @Test
    public void todaysRecordsOfOneTypeAreReadAndDeletedByDay() {
        HealthDatabase db = HealthDatabase.init(RuntimeEnvironment.getApplication());
        try {
            HealthDao dao = db.HealthDao();
            // The start of today as removeTime gives it, so every row below falls on the same day.
            long day = CalendarUtil.removeTime(System.currentTimeMillis());
            dao.insert(record((byte) 3, day, day + HOUR));
            dao.insert(record((byte) 3, day + 1, day + 2 * HOUR));
            dao.insert(record((byte) 9, day, day));

            // Of the two type 3 rows today, the read returns the later one at day + 2h, not the
            // first inserted.
            assertEquals(day + 2 * HOUR, dao.getTodayData(7L, (byte) 3, day).getTime());
            // A time 5 s after the day's start still removes both type 3 rows, so the delete
            // matches the day rather than the exact time.
            dao.deleteTodayData(7L, (byte) 3, day + 5000);
            assertNull(dao.getTodayData(7L, (byte) 3, day));
            // The delete is limited to its type: the type 9 row of the same day stays.
            assertNotNull(dao.getTodayData(7L, (byte) 9, day));
        } finally {
            db.destroy();
        }
    }

    @Test
    public void uploadTakesUnsyncedRowsAndDownloadResumesAfterTheNewestRow() {
        HealthDatabase db = HealthDatabase.init(RuntimeEnvironment.getApplication());
        try {
            HealthDao dao = db.HealthDao();
            HealthEntity synced = record((byte) 3, 1, 5 * HOUR);
            synced.setSync(true);
            dao.insert(synced);
            dao.insert(record((byte) 9, 2, 2 * HOUR));

            // The user's newest row wins at 5h, even though it is already synced and of another
            // type.
            assertEquals(5 * HOUR, dao.getLastData(7L).getTime());
            // Only the type 9 row, which was never marked synced, is returned.
            assertEquals(1, dao.findBySync(7L, false).size());
            assertFalse(dao.findBySync(7L, false).get(0).isSync());
            // A user with no rows gives null.
            assertNull(dao.getLastData(8L));
        } finally {
            db.destroy();
        }
    }

    @Test
    public void userFromTheServerKeepsTextProfileAndMissingLevels() {
        HealthDatabase db = HealthDatabase.init(RuntimeEnvironment.getApplication());
        try {
            UserDao dao = db.UserDao();
            UserEntity user = new UserEntity();
            user.setUid(7L);
            user.setSex("1");
            user.setBirthday("2000-01-02 00:00:00");
            dao.insert(user);

            UserEntity read = dao.getUserById(7L);
            assertEquals("1", read.getSex());
            assertEquals("2000-01-02 00:00:00", read.getBirthday());
            // Level and target step were never set, and they read back as null rather than 0.
            assertNull(read.getLevel());
            assertNull(read.getTargetStep());
        } finally {
            db.destroy();
        }
    }
}
