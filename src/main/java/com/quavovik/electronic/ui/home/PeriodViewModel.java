/*
 * Holds the period screens' state in three LiveData fields and moves it between the local
 * database, the watch and the UI. readPeriodModel and savePeriodModel load and store the current
 * user's PeriodEntity and post the model to periodModelMtLiveData. A save also sends the cycle and
 * reminder settings to the watch when they are filled in. readPeriod and readPeriodReminder post
 * the watch's replies to the other two fields, and the two configure methods read back after the
 * watch accepts. markedDays is a static helper that turns saved lengths and a start time into
 * calendar marks.
 */
package com.quavovik.electronic.ui.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.PeriodDao;
import com.quavovik.electronic.api.data.entity.PeriodEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.packet.PacketPeriod;
import com.quavovik.electronic.api.packet.PacketPeriodReminder;
import com.quavovik.electronic.ui.bean.PeriodData;
import com.quavovik.electronic.ui.bean.PeriodModel;
import com.quavovik.electronic.ui.bean.PeriodReminderData;
import com.quavovik.electronic.ui.model.WatchViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class PeriodViewModel extends WatchViewModel {

    /**
     * The stored settings; PeriodFragment observes this to refresh its row and its calendar.
     */
    public MutableLiveData<PeriodModel> periodModelMtLiveData = new MutableLiveData<>();
    /**
     * The period and cycle lengths, filled by readPeriod from the watch or by the two setters
     * below.
     */
    public MutableLiveData<PeriodData> periodMtLiveData = new MutableLiveData<>();
    /**
     * The reminder settings last read from the watch by readPeriodReminder.
     */
    public MutableLiveData<PeriodReminderData> periodReminderMtLiveData = new MutableLiveData<>();

    /** The marks of the period calendar. */
    public static final int MARK_PERIOD = 1, MARK_PREDICTED = 2, MARK_FERTILE = 3, MARK_OVULATION = 4;

    /**
     * The marked days ("yyyy-MM-dd" to mark) from the last start until the given time: the period
     * from the last start, the periods predicted every cycle after it, and before each predicted
     * one its ovulation day (14 days before) with the fertile days around it (five before, four
     * after). An ovulation day is marked over a period day, a fertile day only where nothing else
     * is. A length out of the screens' ranges counts as the nearest end of its range (period 2 to
     * 15 days, cycle 17 to 60), an unset one (0) as the screens show it (5 and 28). Nothing is
     * marked without a last start.
     */
    public static Map<String, Integer> markedDays(PeriodData data, long untilMillis) {
        Map<String, Integer> marks = new TreeMap<>();
        // A missing start gives an empty map, which clears every mark in PeriodFragment.showMarks.
        if (data == null || data.getLastPeriodTime() <= 0) {
            return marks;
        }
        // Examples: 0 gives 5, 20 is clamped to 15, and 1 is raised to 2.
        int period = Math.max(2, Math.min(15, data.getPeriodDays() == 0 ? 5 : data.getPeriodDays()));
        // Examples: 0 gives 28, 10 is raised to 17, and 90 is clamped to 60.
        int cycle = Math.max(17, Math.min(60, data.getMenstruationDays() == 0 ? 28 : data.getMenstruationDays()));
        Calendar start = Calendar.getInstance();
        // The start is stored in seconds.
        start.setTimeInMillis(data.getLastPeriodTime() * 1000);
        int cycles = 0;
        // Counts the cycles whose start falls on or before untilMillis. With a 28-day cycle and
        // until 100 days after the start, days 28, 56 and 84 fit but 112 does not, so cycles is 3.
        while (day(start, (cycles + 1) * cycle).getTimeInMillis() <= untilMillis) {
            cycles++;
        }
        // k = 0 is the recorded period and k ≥ 1 are the predicted ones. Only a period's first day
        // is checked against until, so its later days may fall past it.
        for (int k = 0; k <= cycles; k++) {
            for (int i = 0; i < period; i++) {
                marks.put(dayText(start, k * cycle + i), k == 0 ? MARK_PERIOD : MARK_PREDICTED);
            }
        }
        for (int k = 1; k <= cycles; k++) {
            // Offsets are taken from the next period's start: ovulation is at −14, so −19..−15 are
            // the five days before it and −13..−10 the four after. −14 itself is overwritten
            // below.
            for (int i = -19; i <= -10; i++) {
                // putIfAbsent keeps period marks. With a 17-day cycle and a 15-day period, k = 1
                // covers days −2..7, so only days −2 and −1 become fertile.
                marks.putIfAbsent(dayText(start, k * cycle + i), MARK_FERTILE);
            }
            // put overrides any earlier mark. In the 17-day example, ovulation lands on day 3,
            // inside the recorded period.
            marks.put(dayText(start, k * cycle - 14), MARK_OVULATION);
        }
        return marks;
    }

    /** The day this many days after the given one. */
    private static Calendar day(Calendar start, int days) {
        // A clone, so the shared start calendar is never moved between calls.
        Calendar day = (Calendar) start.clone();
        day.add(Calendar.DATE, days);
        return day;
    }

    private static String dayText(Calendar start, int days) {
        // Locale.US keeps the digits ASCII, so the split and parseInt in PeriodFragment.showMarks
        // can read the keys.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day(start, days).getTime());
    }

    /**
     * Always returns a fresh PeriodViewModel, whatever class is requested.
     */
    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PeriodViewModel();
        }
    }

    public void readPeriodModel(){
        PeriodDao dao = TmApiManager.getInstance().getDbManager().getPeriodDao();
        // The row is looked up by the current user's id, the same id that savePeriodModel stores.
        PeriodEntity entity = dao.findById(WatchApplication.getAppViewModel().getUid());
        // Without a row nothing is posted, so observers keep whatever value they had.
        if(entity != null){
            PeriodModel model = new PeriodModel();
            model.setPeriodDays(entity.getPeriodDays());
            model.setMenstruationDays(entity.getMenstruationDays());
            model.setLastPeriodTime(entity.getLastPeriodTime());
            model.setHour(entity.getHour());
            model.setMinute(entity.getMinute());
            model.setWatchReminder(entity.getWatchReminder());
            model.setAppReminder(entity.getAppReminder());
            model.setDaysOne(entity.getDaysOne());
            model.setDaysTwo(entity.getDaysTwo());
            // postValue delivers on the main thread, so observers run after this method returns.
            periodModelMtLiveData.postValue(model);
        }
    }

    public boolean savePeriodModel(PeriodModel model){
        PeriodEntity entity = new PeriodEntity();
        entity.setPeriodDays(model.getPeriodDays());
        entity.setMenstruationDays(model.getMenstruationDays());
        entity.setLastPeriodTime(model.getLastPeriodTime());
        entity.setHour(model.getHour());
        entity.setMinute(model.getMinute());
        entity.setWatchReminder(model.getWatchReminder());
        entity.setAppReminder(model.getAppReminder());
        entity.setDaysOne(model.getDaysOne());
        entity.setDaysTwo(model.getDaysTwo());
        // The user id lets readPeriodModel find this row again.
        entity.setUserId(WatchApplication.getAppViewModel().getUid());
        try {
            TmApiManager.getInstance().getDbManager().getPeriodDao().insert(entity);
            // Posted only after the insert returned without throwing.
            periodModelMtLiveData.postValue(model);
            GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
            // The cycle is sent to the watch only when the period length, the cycle length and the
            // start are all positive; the callback ignores the reply.
            if(entity.getPeriodDays() > 0 && entity.getMenstruationDays() > 0 && entity.getLastPeriodTime() > 0){
                gameApiManager.configurePeriod(entity.getPeriodDays(), entity.getMenstruationDays(), entity.getLastPeriodTime(), new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(@Nullable Boolean tMPacket) {

                    }
                });
            }
            if(entity.getDaysOne() > 0 && entity.getDaysTwo() > 0){
                // daysTwo (ovulation) and daysOne (period) go as the ovulation and the period days, the
                // order in which the watch hands them back as daysOne and daysTwo
                gameApiManager.configurePeriodReminder(entity.getWatchReminder(), entity.getDaysTwo(), entity.getDaysOne(), entity.getHour(), entity.getMinute(), new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(@Nullable Boolean aBoolean) {

                    }
                });
            }
            return true;
        }catch (Exception exception){
            return false;
        }

    }

    public void setPeriodtDays(int days){
        // Both setters edit the held PeriodData in place, or a new one when none is held, and post
        // it, so each keeps the other's field.
        PeriodData data = periodMtLiveData.getValue();
        if(data == null){
            data = new PeriodData();
        }
        data.setPeriodDays(days);
        periodMtLiveData.postValue(data);
    }

    public void setMenstruationDays(int days){
        PeriodData data = periodMtLiveData.getValue();
        if(data == null){
            data = new PeriodData();
        }
        data.setMenstruationDays(days);
        periodMtLiveData.postValue(data);
    }

    public void saveMenstruation(){
        PeriodDao periodDao = TmApiManager.getInstance().getDbManager().getPeriodDao();
        // Nothing is written when periodMtLiveData holds no value. Only the two lengths are set on
        // the entity; the user id, start and reminder fields are not.
        PeriodData value = periodMtLiveData.getValue();
        if(value != null){
            PeriodEntity entity = new PeriodEntity();
            entity.setPeriodDays(value.getPeriodDays());
            entity.setMenstruationDays(value.getMenstruationDays());
            periodDao.insert(entity);
        }
    }

    public void loadMenstruation(){
        PeriodDao periodDao = TmApiManager.getInstance().getDbManager().getPeriodDao();
    }


    public void readPeriod() {
        GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
        gameApiManager.readPeriod(new RequestCallBack<PacketPeriod>() {
            @Override
            public void onResponse(@Nullable PacketPeriod tMPacket) {
                // A null reply is dropped, leaving periodMtLiveData unchanged.
                if(tMPacket != null){
                    PeriodData data = new PeriodData();
                    data.setMenstruationDays(tMPacket.getMenstruationDays());
                    data.setPeriodDays(tMPacket.getPeriodDays());
                    data.setLastPeriodTime(tMPacket.getLastPeriodTimeTime());
                    periodMtLiveData.postValue(data);
                }
            }
        });
    }

    public void readPeriodReminder() {
        GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
        gameApiManager.readPeriodReminder(new RequestCallBack<PacketPeriodReminder>() {
            @Override
            public void onResponse(@Nullable PacketPeriodReminder tMPacket) {
                // A null reply is dropped. The days come back in the watch's daysOne and daysTwo
                // order, which savePeriodModel relies on when sending.
                if(tMPacket != null){
                    PeriodReminderData data = new PeriodReminderData();
                    data.setWatchReminder(tMPacket.getWatchReminder());
                    data.setDaysOne(tMPacket.getDaysOne());
                    data.setDaysTwo(tMPacket.getDaysTwo());
                    data.setHour(tMPacket.getHour());
                    data.setMinute(tMPacket.getMinute());
                    periodReminderMtLiveData.postValue(data);
                }
            }
        });
    }

    public void configurePeriod(int periodDay, int period, long lastPeriodTime) {
        GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
        gameApiManager.configurePeriod(periodDay, period, lastPeriodTime, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean isOk) {
                // When the watch accepts, the period is read back so that periodMtLiveData shows
                // what the watch now holds.
                if(isOk){
                    readPeriod();
                }
            }
        });
    }

    public void configurePeriodReminder(boolean isOpen, int daysOne, int daysTwo, int hour, int minute){
        GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
        gameApiManager.configurePeriodReminder(isOpen, daysOne, daysTwo, hour, minute, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(@Nullable Boolean isOk) {
                // When the watch accepts, the reminder is read back into periodReminderMtLiveData.
                if(isOk){
                    readPeriodReminder();
                }
            }
        });
    }
}
