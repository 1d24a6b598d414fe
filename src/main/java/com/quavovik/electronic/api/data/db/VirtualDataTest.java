/*
 * Fills the health table with 1000 day records of random sample bytes, each of type 0x03, for the
 * current user. The records start today and go back one day at a time, and all the work is posted
 * to the main thread.
 */
package com.quavovik.electronic.api.data.db;

import android.os.Handler;
import android.os.Looper;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.util.CalendarUtil;

import java.util.Calendar;

public class VirtualDataTest {
    public void adaHeartRateData(){
        // The inserts run on the main looper, which works only because HealthDatabase allows
        // main-thread queries; the UI waits until all 1000 inserts finish.
        new Handler(Looper.getMainLooper()).post(() -> {
            Calendar endDay = Calendar.getInstance();
            for (int day = 0;day < 1000;day++) {
                Long uid = TmApiManager.getInstance().getUid();
                HealthEntity healthEntity = new HealthEntity();
                healthEntity.setSync(false);
                healthEntity.setSpace((byte) 10);
                healthEntity.setId(CalendarUtil.removeTime(endDay.getTimeInMillis()));
                healthEntity.setUid(uid);
                healthEntity.setTime(endDay.getTimeInMillis());
                healthEntity.setVersion((byte) 0);
                healthEntity.setType((byte) 0x03);
                byte[] array = new byte[144];
                for (int i = 0;i < 144;i++) {
                    // Math.random()*160+40 lies in [40, 200). The byte cast wraps values above
                    // 127, so 180 is stored as -76.
                    array[i] = (byte) (Math.random()*160+40);
                }
                healthEntity.setData(array);
                TmApiManager.getInstance().getDbManager().getHealthDao().insert(healthEntity);
                // Moves the shared Calendar back one day, so the next record's id and time fall on
                // the previous date.
                endDay.add(Calendar.DAY_OF_YEAR, -1);
            }
        });
    }



}
