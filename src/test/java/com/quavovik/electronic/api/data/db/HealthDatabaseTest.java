package com.quavovik.electronic.api.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.util.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HealthDatabaseTest {
    private static final long HOUR = 3600_000L;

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
            long day = CalendarUtil.removeTime(System.currentTimeMillis());
            dao.insert(record((byte) 3, day, day + HOUR));
            dao.insert(record((byte) 3, day + 1, day + 2 * HOUR));
            dao.insert(record((byte) 9, day, day));

            assertEquals(day + 2 * HOUR, dao.getTodayData(7L, (byte) 3, day).getTime());
            dao.deleteTodayData(7L, (byte) 3, day + 5000);
            assertNull(dao.getTodayData(7L, (byte) 3, day));
            assertNotNull(dao.getTodayData(7L, (byte) 9, day));
        } finally {
            db.destroy();
        }
    }
}
