/*
 * Supplies a health screen with today's step, sleep and heart-rate summaries, and with live step
 * and heart-rate readings from the connected watch. The summaries come from three
 * HealthPreviewLiveData sources, each reloaded by calling refresh with a user id and a start and
 * end time. The getter methods wrap a source in a mapped LiveData and start the first load, and
 * the refresh methods reload the same shared sources later. Live readings arrive through
 * HealthEventListener callbacks, which build preview objects and post them to the two public
 * real-time LiveData fields. The constructor registers with the health manager and EventBus and
 * onCleared undoes both, and an UnbindEvent triggers a step reload two seconds later.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.model.device.health.AirPressure;
import com.jieli.jl_rcsp.model.device.health.Altitude;
import com.jieli.jl_rcsp.model.device.health.ExerciseRecoveryTime;
import com.jieli.jl_rcsp.model.device.health.HealthData;
import com.jieli.jl_rcsp.model.device.health.HeartRate;
import com.jieli.jl_rcsp.model.device.health.MaxOxygenUptake;
import com.jieli.jl_rcsp.model.device.health.OxygenSaturation;
import com.jieli.jl_rcsp.model.device.health.PressureDetection;
import com.jieli.jl_rcsp.model.device.health.SportsSteps;
import com.jieli.jl_rcsp.model.device.health.TrainingLoad;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.entity.TargetEntity;
import com.quavovik.electronic.api.data.vo.HealthPreviewLiveData;
import com.quavovik.electronic.api.data.vo.preview.PreviewHeartRateVo;
import com.quavovik.electronic.api.data.vo.preview.PreviewSleepVo;
import com.quavovik.electronic.api.data.vo.preview.PreviewStepVo;
import com.quavovik.electronic.api.health.HealthApiManager;
import com.quavovik.electronic.api.health.HealthEventListener;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceReadHealthSyncTask;
import com.quavovik.electronic.base.BaseEvent;
import com.quavovik.electronic.ui.bean.HealthDataHandler;
import com.quavovik.electronic.ui.bean.HeartRateEntity;
import com.quavovik.electronic.ui.bean.SleepEntity;
import com.quavovik.electronic.ui.bean.StepEntity;
import com.quavovik.electronic.ui.model.event.UnbindEvent;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.MUnitConverter;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthViewModel extends HealthSettingsViewModel implements HealthEventListener {
    private static String TAG = HealthViewModel.class.getSimpleName();
    // 倒计时状态
    private int COUNTDOWN_STAUS = 0;
    private volatile int time = 0;
    /**
     * onReadSportsSteps posts to this with postValue, so the callback may run on any thread.
     */
    public final MutableLiveData<PreviewStepVo> realTimeLiveData = new MutableLiveData<>();
    /**
     * onReadHeartRate posts a preview to this holding only the real-time value and the time it was
     * received.
     */
    public final MediatorLiveData<PreviewHeartRateVo> realTimeHeartRateLiveData = new MediatorLiveData<>();
    /**
     * These three sources are shared by the getters and the refresh methods, so one refresh
     * reaches every LiveData already mapped from that source.
     */
    HealthPreviewLiveData<PreviewStepVo> stepVo = new HealthPreviewLiveData<>(new PreviewStepVo(), 0);
    HealthPreviewLiveData<PreviewHeartRateVo> heartRateVo = new HealthPreviewLiveData<>(new PreviewHeartRateVo(), 0);
    HealthPreviewLiveData<PreviewSleepVo> sleepVo = new HealthPreviewLiveData<>(new PreviewSleepVo(), 0);
    private final WatchManager mWatchManager;
    private final HealthApiManager mHealthApiManager;

    /**
     * Registers this instance as a health listener and an EventBus subscriber; onCleared must run
     * to remove both registrations.
     */
    public HealthViewModel(){
        mWatchManager = TmApiManager.getInstance().getWatchManager();
        mHealthApiManager = HealthApiManager.getInstance();
        mHealthApiManager.addHealthEventListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * True only when the watch system reports ready and no switch from BLE to SPP is in progress.
     */
    public boolean isWatchSystemInit(){
        return mWatchManager.isWatchSystemOk() && !mWatchManager.isBleChangeSpp();
    }

    /**
     * Does nothing while the watch is disconnected; otherwise it queues one device read task on
     * the shared SyncTaskManager.
     */
    public void readHealthData() {
        if(mWatchManager.isConnected()){
            readFromDevice();
        }
    }
    private void readFromDevice(){
        SyncTaskManager.getInstance().addTask(new DeviceReadHealthSyncTask(WatchApplication.getAppViewModel().getApplication(), SyncTaskManager.getInstance()));
    }
    /**
     * Callers pass the result to getADayStartTime and getADayEndTime to get the bounds of the
     * current day.
     */
    private long getTodayTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.MILLISECOND,0);
        return calendar.getTimeInMillis();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Undoes both registrations made in the constructor.
        mHealthApiManager.removeHealthEventListener(this);
        EventBus.getDefault().unregister(this);
        if (stepMUnitConverter != null) {
            stepMUnitConverter.release();
            // The field is set to null so that a later mapping call does not release the same
            // converter again.
            stepMUnitConverter = null;
        }
    }
    /**
     * POSTING runs this on the thread that posted the event, and new Handler() binds to that
     * thread's Looper, so that thread needs one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent baseEvent) {
        // Every other BaseEvent is ignored.
        if (baseEvent instanceof UnbindEvent) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The uid is read when the delayed task runs, 2000 ms after the event, not
                    // when the event arrives.
                    Long uid = WatchApplication.getAppViewModel().getUid();
                    long time = getTodayTime();
                    long startTime = CustomTimeFormatUtil.getADayStartTime(time);
                    long endTime = CustomTimeFormatUtil.getADayEndTime(time);
                    Log.i(TAG, "refresh startTime=" + startTime + ",endTime=" + endTime);
                    stepVo.refresh(uid, startTime, endTime);
                }
            }, 2000);


        }
    }
    /**
     * Replaced each time the step mapping runs, and the previous converter is released first.
     */
    private MUnitConverter stepMUnitConverter;
    /**
     * Each call returns a new mapped LiveData over the shared stepVo and starts a reload of
     * today's steps. The mapping runs only while the returned LiveData is observed.
     */
    public LiveData<StepEntity> getStepEntityMutableLiveData(){
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        LiveData liveData = Transformations.map(stepVo, (Function1<PreviewStepVo, StepEntity>) vo -> {
            StepEntity stepEntity = new StepEntity();
            int totalStep = vo.getTotalStep();
            double totalDistance = vo.getTotalDistance();
            int totalKcal = vo.getTotalKcal();


            if(stepMUnitConverter != null){
                stepMUnitConverter.release();
            }
            stepEntity.setSteps(totalStep);
            stepEntity.setHeatQuantity(totalKcal);
            stepMUnitConverter = new MUnitConverter(WatchApplication.getAppViewModel().getApplication());
            stepEntity.setUnitType(com.quavovik.electronic.unit.BaseUnitConverter.getType());
            // Math.round gives the nearest whole distance, so 1234.5 becomes 1235 and 1234.4
            // becomes 1234.
            stepEntity.setDistance(Math.round(totalDistance));
            return stepEntity;
        });
        stepVo.refresh(uid, startTime, endTime);
        return liveData;
    }

    /**
     * Each call returns a new mapped LiveData over sleepVo. The window it loads depends on the
     * current hour.
     */
    public LiveData<SleepEntity> getSleepEntityMutableLiveData() {
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        LiveData liveData = Transformations.map(sleepVo, (Function1<PreviewSleepVo, SleepEntity>) vo -> {
            SleepEntity sleepEntity;
            // The converted entity is used only when the source has at least one entity, with the
            // time of the first health entity as its reference; otherwise a blank entity is used.
            if (vo != null && vo.getEntities() != null && !vo.getEntities().isEmpty()) {
                sleepEntity = HealthDataHandler.convertSleep(
                        vo.deepSleepTime,
                        vo.lightSleepTime,
                        vo.remSleepTime,
                        vo.awakeTime,
                        vo.napSleepTime,
                        vo.getHealthEntities().get(0).getTime());
            } else {
                sleepEntity = new SleepEntity();
            }
            // These six values are copied from the source in both branches, so they override
            // whatever the conversion set for them.
            sleepEntity.deepSleepTime = vo.deepSleepTime;
            sleepEntity.remSleepTime = vo.remSleepTime;
            sleepEntity.lightSleepTime = vo.lightSleepTime;
            sleepEntity.awakeTime = vo.awakeTime;
            sleepEntity.awakeNum = vo.awakeNum;
            sleepEntity.darkSleepTime = vo.darkSleepTime;
            return sleepEntity;
        });
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Before 19:00 the window is moved back one day (86,400,000 ms). At 08:00 it loads
        // yesterday's day, and from 19:00 on it loads today.
        if (hour < 19) {
            long ss = startTime - 24 * 3600 * 1000L;
            Log.i(TAG, "ss=" + ss);
            sleepVo.refresh(uid, ss, endTime - 24 * 3600 * 1000L);
        } else {
            sleepVo.refresh(uid, startTime, endTime);
        }
        return liveData;
    }


    /**
     * Uses the same 19:00 rule as getSleepEntityMutableLiveData, so a reload covers the same
     * window as the first load.
     */
    public void refreshSleep(){
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 19) {
            long ss = startTime - 24 * 3600 * 1000L;
            Log.i(TAG, "ss=" +  ss);
            sleepVo.refresh(uid, ss, endTime - 24 * 3600 * 1000L);
        } else {
            sleepVo.refresh(uid, startTime, endTime);
        }
    }

    /**
     * Reloads the shared heartRateVo for today, which reaches every mediator returned by
     * getHeartRateEntityMutableLiveData.
     */
    public void refreshHeartDate() {
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        heartRateVo.refresh(uid, startTime, endTime);
    }
    public void refreshStep(){
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        stepVo.refresh(uid, startTime, endTime);
    }

    /**
     * Each call builds a new mediator over the shared heartRateVo. Each value from the source
     * becomes a new entity that carries only the last rate, and a null value becomes a blank
     * entity.
     */
    public LiveData<HeartRateEntity> getHeartRateEntityMutableLiveData() {
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        mediatorLiveData.addSource(heartRateVo, (Observer<PreviewHeartRateVo>) vo -> {
            HeartRateEntity heartRateEntity = new HeartRateEntity();
            if (vo != null) {
                heartRateEntity.setLastHeartBeat(vo.lastRate);
            }
            Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime + heartRateEntity);
            mediatorLiveData.postValue(heartRateEntity);
        });
        heartRateVo.refresh(uid, startTime, endTime);
        return mediatorLiveData;
    }

    /**
     * Uses its own preview source built with a different second argument from the shared fields,
     * so refreshHeartDate does not reload it; only this call's refresh does.
     */
    public LiveData<HeartRateEntity> getLocalHeartRateEntityMutableLiveData() {
        Long uid = WatchApplication.getAppViewModel().getUid();
        long time = getTodayTime();
        long startTime = CustomTimeFormatUtil.getADayStartTime(time);
        long endTime = CustomTimeFormatUtil.getADayEndTime(time);
        Log.i(TAG, "startTime=" + startTime + ",endTime=" + endTime);
        HealthPreviewLiveData<PreviewHeartRateVo> previewSource = new HealthPreviewLiveData<>(new PreviewHeartRateVo(), 1);
        MediatorLiveData liveData = (MediatorLiveData) Transformations.switchMap(previewSource, (Function1<PreviewHeartRateVo, LiveData<HeartRateEntity>>) vo -> {
            HeartRateEntity heartRateEntity;
            if (vo != null && vo.getEntities() != null && !vo.getEntities().isEmpty()) {
                // The first health entity's time is passed as the reference time for the
                // conversion.
                heartRateEntity = HealthDataHandler.convertHeartRate(vo.getEntities(), vo.getHealthEntities().get(0).getTime());
            } else {
                heartRateEntity = new HeartRateEntity();
            }
            // The inner LiveData starts with a blank entity and then posts the converted one, so
            // an observer may see the blank value first.
            MutableLiveData data = new MutableLiveData(new HeartRateEntity());
            data.postValue(heartRateEntity);
            return data;
        });
        previewSource.refresh(uid, startTime, endTime);
        return liveData;
    }


    protected Long getUid() {
        return WatchApplication.getAppViewModel().getUid();
    }

    /**
     * Ignores the requested class and always builds a HealthViewModel.
     */
    public static class HealthViewModelFactory implements ViewModelProvider.Factory {
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new HealthViewModel();
        }
    }

    /**
     * Of the listener callbacks, only sports steps and heart rate are handled; this callback and
     * the other empty ones drop their data.
     */
    @Override
    public void onReadSportsInfo(SportsInfo sportsInfo) {
    }

    @Override
    public void onReadSportsSteps(BluetoothDevice device, SportsSteps sportsSteps) {
        PreviewStepVo vo = new PreviewStepVo();
        vo.setTotalStep(sportsSteps.getStepNum());
        vo.setTotalDistance(sportsSteps.getDistance());
        vo.setTotalKcal(sportsSteps.getCalorie());
        // 8000 is the target used when the database has no target row for this uid.
        vo.setTargetStep(8000);
        Log.i(TAG, "sportsSteps=" + sportsSteps);
        //更新目标步数
        TargetEntity entity = TmApiManager.getInstance().getDbManager().getTargetDao().findByUid(getUid());
        if (entity != null) {
            vo.setTargetStep(entity.getSteps());
        }
        realTimeLiveData.postValue(vo);

    }

    @Override
    public void onReadHeartRate(BluetoothDevice device, HeartRate data) {
        PreviewHeartRateVo heartRateVo = new PreviewHeartRateVo();
        Log.i(TAG, "HeartRate=" + data);
        // The real-time reading is stored in restingAvg, and the end time is the moment it
        // arrived.
        heartRateVo.restingAvg = data.getRealTimeValue();
        heartRateVo.setEndTime(new Date().getTime());
        realTimeHeartRateLiveData.postValue(heartRateVo);
    }

    @Override
    public void onHealthDataRead(BluetoothDevice device, HealthData data) {
    }

    @Override
    public void onReadPressureDetection(BluetoothDevice device, PressureDetection data) {
    }

    @Override
    public void onReadOxygenSaturation(BluetoothDevice device, OxygenSaturation data) {
    }

    @Override
    public void onReadMaxOxygenUptake(BluetoothDevice device, MaxOxygenUptake data) {
    }

    @Override
    public void onReadAirPressure(BluetoothDevice device, AirPressure data) {
    }

    @Override
    public void onReadAltitude(BluetoothDevice device, Altitude data) {
    }

    @Override
    public void onReadExerciseRecoveryTime(BluetoothDevice device, ExerciseRecoveryTime data) {
    }

    @Override
    public void onReadTrainingLoad(BluetoothDevice device, TrainingLoad data) {
    }

    @Override
    public void onReadRealTimeSportsData(BluetoothDevice device, RunningRealData data) {
    }

    @Override
    public void onSportsState(BluetoothDevice device, int sportsState) {
    }

}
