/*
 * Holds a user's period settings and reminder settings as LiveData for the UI. Values arrive from
 * the local database through loadMenstruation, from the remote API through readPeriod and
 * readPeriodReminder, or from the two setters, which edit one shared PeriodData in place. Writes
 * go back to the database through saveMenstruation, or through the configure methods, which
 * re-read on success so observers see the stored state. Every update uses postValue, so these
 * methods may be called off the main thread.
 */
package com.quavovik.electronic.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.PeriodDao;
import com.quavovik.electronic.api.data.entity.PeriodEntity;
import com.quavovik.electronic.api.packet.PacketPeriod;
import com.quavovik.electronic.api.packet.PacketPeriodReminder;
import com.quavovik.electronic.ui.bean.PeriodData;
import com.quavovik.electronic.ui.bean.PeriodReminderData;
import com.quavovik.electronic.ui.model.UserViewModel;

public class FemalePeriodViewModel extends UserViewModel {

    /**
     * Observed by the UI; the setters mutate and re-post the very object held here, so observers
     * get the same instance back.
     */
    public MutableLiveData<PeriodData> periodMtLiveData = new MutableLiveData<>();
    public MutableLiveData<PeriodReminderData> periodReminderMtLiveData = new MutableLiveData<>();

    // Value built before the first posted value has been delivered.
    private PeriodData pendingPeriod;

    public void setPeriodtDays(int days) {
        PeriodData data = periodMtLiveData.getValue();
        if (data == null) {
            // postValue delivers later, so getValue stays null until then; reusing pendingPeriod
            // lets setters called back to back share one object, e.g. setPeriodtDays(28) then
            // setMenstruationDays(5) both post a PeriodData holding 28 and 5.
            data = pendingPeriod != null ? pendingPeriod : new PeriodData();
            pendingPeriod = data;
        }

        data.setPeriodDays(days);
        periodMtLiveData.postValue(data);
    }

    public void setMenstruationDays(int days) {
        PeriodData data = periodMtLiveData.getValue();
        if (data == null) {
            data = pendingPeriod != null ? pendingPeriod : new PeriodData();
            pendingPeriod = data;
        }

        data.setMenstruationDays(days);
        periodMtLiveData.postValue(data);
    }

    public void saveMenstruation() {
        PeriodDao periodDao = TmApiManager.getInstance()
                .getDbManager().getPeriodDao();

        // Only the delivered value is read; before the first post arrives nothing is inserted, and
        // lastPeriodTime is not stored.
        PeriodData data = periodMtLiveData.getValue();
        if (data != null) {
            PeriodEntity entity = new PeriodEntity();
            entity.setUserId(getUserId());
            entity.setPeriodDays(data.getPeriodDays());
            entity.setMenstruationDays(data.getMenstruationDays());
            periodDao.insert(entity);
        }
    }

    public void readPeriod() {
        TmApiManager.getInstance().getGameApiManager()
                .readPeriod(new RequestCallBack<PacketPeriod>() {

                    @Override
                    public void onResponse(PacketPeriod response) {
                        if (response != null) {
                            // A fresh object replaces the current value, so setter edits not yet
                            // sent through configurePeriod are dropped.
                            PeriodData data = new PeriodData();
                            data.setMenstruationDays(response.getMenstruationDays());
                            data.setPeriodDays(response.getPeriodDays());
                            data.setLastPeriodTime(response.getLastPeriodTimeTime());
                            periodMtLiveData.postValue(data);
                        }
                    }
                });
    }

    public void readPeriodReminder() {
        TmApiManager.getInstance().getGameApiManager()
                .readPeriodReminder(new RequestCallBack<PacketPeriodReminder>() {

                    @Override
                    public void onResponse(PacketPeriodReminder response) {
                        if (response != null) {
                            PeriodReminderData data = new PeriodReminderData();
                            data.setWatchReminder(response.getWatchReminder());
                            data.setDaysOne(response.getDaysOne());
                            data.setDaysTwo(response.getDaysTwo());
                            data.setHour(response.getHour());
                            data.setMinute(response.getMinute());
                            periodReminderMtLiveData.postValue(data);
                        }
                    }
                });


    }

    public void configurePeriod(int period_days, int menstruation_days, long last_period_time) {
        TmApiManager.getInstance().getGameApiManager()
                .configurePeriod(period_days, menstruation_days, last_period_time, new RequestCallBack<Boolean>() {

                    @Override
                    public void onResponse(Boolean response) {
                        // Re-reading after a true result makes the LiveData reflect what was
                        // configured rather than the arguments passed here.
                        if (response) {
                            readPeriod();
                        }
                    }
                });
    }

    public void configurePeriodReminder(boolean watchReminder, int daysOne, int daysTwo, int hour, int minute) {
        TmApiManager.getInstance().getGameApiManager()
                .configurePeriodReminder(watchReminder, daysOne, daysTwo, hour, minute, new RequestCallBack<Boolean>() {

                    @Override
                    public void onResponse(Boolean response) {
                        // Same pattern as configurePeriod: a true result triggers
                        // readPeriodReminder to republish the reminder settings.
                        if (response) {
                            readPeriodReminder();
                        }
                    }
                });

    }

    public void loadMenstruation() {
        // Looks up the row keyed by the current user id; with no row, the LiveData is left
        // unchanged.
        PeriodEntity entity = TmApiManager.getInstance().getDbManager()
                .getPeriodDao().findById(getUserId());
        if (entity != null) {
            PeriodData periodData = new PeriodData();
            periodData.setMenstruationDays(entity.getMenstruationDays());
            periodData.setPeriodDays(entity.getPeriodDays());

            // lastPeriodTime stays unset because the entity written by saveMenstruation carries
            // only the two day counts.
            periodMtLiveData.postValue(periodData);
        }
    }

    public static class Factory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {

            // modelClass is ignored, so this factory only serves FemalePeriodViewModel; because
            // the cast is unchecked, a request for any other class fails only where the result is
            // assigned.
            return (T) new FemalePeriodViewModel();
        }
    }
}
