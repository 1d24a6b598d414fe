/*
 * Runs one sport session for one sport type and republishes its data through LiveData. The
 * constructor builds a device service for the type; start, pause, resume and stop go to that
 * service, which sends real-time data into one LiveData and sport-info changes back through
 * onSportsInfoChange. When that info has status 0, the record state goes to code 1 and a device
 * sync task is queued. If that task succeeds, the state goes to code 2 and a server sync task
 * follows; if it fails, the state becomes FAILED_STATE. The view model also totals the user's
 * stored records of its type and can read the current sport info straight from the connected
 * watch.
 */
package com.quavovik.electronic.ui.model;

import android.app.Application;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.jieli.jl_rcsp.util.RcspUtil;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.sports.model.BaseRealData;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceLocalSportDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSportDataSyncTask;
import com.quavovik.electronic.ui.sports.data.LocationRealData;
import com.quavovik.electronic.ui.sports.data.RequestRecordState;
import com.quavovik.electronic.ui.sports.listener.SportsInfoListener;
import com.quavovik.electronic.ui.sports.services.AbstractSportsServerImpl;
import com.quavovik.electronic.ui.sports.services.DeviceRunningServiceImpl;
import com.quavovik.electronic.ui.sports.services.SportsService;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.KMUnitConverter;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class SportsViewModel extends AndroidViewModel
    implements SportsService, SportsInfoListener {

  private static String tag = "SportsViewModel";

  private int COUNTDOWN_STAUS = 0;

  private volatile int time = 0;

  /**
   * Every session call goes to this service, and the constructor registers this view model as its
   * SportsInfoListener, so status changes come back here.
   */
  private final AbstractSportsServerImpl sportsService;
  public MutableLiveData<Double> indoorTotalSpaceMutableLiveData = new MutableLiveData<>();
  public MutableLiveData<Double> outdoorTotalSpaceMutableLiveData = new MutableLiveData<>();
  public MutableLiveData<RunningRealData> runningRealDataMutableLiveData = new MutableLiveData<>();
  Context mContext;
  private final MutableLiveData<BaseRealData> baseRealDataMutableLiveData = new MutableLiveData<>();
  private final MutableLiveData<SportsInfo> sportsInfoMutableLiveData = new MutableLiveData<>();
  private final MutableLiveData<LocationRealData> locationRealDataMutableLiveData =
      new MutableLiveData<>();
  private final MutableLiveData<RequestRecordState> requestRecordLiveData = new MutableLiveData<>();
  /**
   * The constructor overwrites this with its argument, so the default 1 is only seen before that
   * assignment.
   */
  private Integer sportType = 1;

  /**
   * Holds keys 1 to 16 only; loadSportsData uses the style value to pick which record field to add
   * up.
   */
  private final HashMap<Integer, Integer> styleMap = new HashMap<>();

  public SportsViewModel(@NonNull Application application, Integer type) {
    super(application);
    mContext = application.getApplicationContext();
    // This must come after mContext is assigned, because the service is built with mContext. The
    // type must not be null, since it is unboxed to int here.
    sportsService = getSportsServiceByType(type);
    sportsService.setSportsInfoListener(this);
    sportType = type;
    JL_Log.i(tag, "SportsViewModel init");
    // sport type -> display style
    styleMap.put(1, 0);
    styleMap.put(2, 1);
    styleMap.put(3, 2);
    styleMap.put(4, 0);
    styleMap.put(5, 3);
    styleMap.put(6, 1);
    styleMap.put(7, 4);
    styleMap.put(8, 4);
    styleMap.put(9, 4);
    styleMap.put(10, 4);
    styleMap.put(11, 4);
    styleMap.put(12, 4);
    styleMap.put(13, 6);
    styleMap.put(14, 4);
    styleMap.put(15, 1);
    styleMap.put(16, 1);
  }

  public int getStyleType() {
    // The sport type must be one of the map's keys. For any other type the lookup returns null,
    // and unboxing it to int throws a NullPointerException.
    return styleMap.get(sportType);
  }

  /**
   * Posts the total of this type's stored records in the unit of its style: kilometres (miles
   * when chosen) for styles 0 and 2, steps for 5, seconds for the others.
   */
  public void loadSportsData() {
    // Reads the database on the calling thread and publishes with postValue, so it can run off the
    // main thread.
    double total = 0;
    int style = getStyleType();
    for (SportEntity record : SportsHistoryViewModel.records(WatchApplication.getAppViewModel().getUid(), sportType)) {
      // Example for style 0: records of 1500 m and 2500 m add 1.5 and 2.5, giving 4.0 km. The
      // 1000d divisor keeps the division in floating point.
      total += style == 0 || style == 2 ? record.getDistance() / 1000d : style == 5 ? record.getStep() : record.getDuration();
    }
    if (style == 0 || style == 2) {
      // The unit conversion is applied once, to the finished sum, not to each record.
      total = new KMUnitConverter(mContext).getConverter(BaseUnitConverter.getType()).value(total);
    }
    indoorTotalSpaceMutableLiveData.postValue(total);
  }

  @Override
  public void start() {
    // Resets the record state before a new session, so observers do not act on the previous
    // session's sync result.
    requestRecordLiveData.postValue(RequestRecordState.NO_STATE);
    sportsService.start();
  }

  @Override
  public void pause() {
    sportsService.pause();
  }

  @Override
  public void resume() {
    sportsService.resume();
  }

  @Override
  public void stop() {
    sportsService.stop();
  }

  /**
   * The cast is unchecked: the caller's T must match the type the service posts, or the
   * ClassCastException comes up in the observer.
   */
  public <T> LiveData<T> getRealDataLiveData() {
    return (LiveData<T>) baseRealDataMutableLiveData;
  }

  public LiveData<SportsInfo> getSportInfoLiveData() {
    return sportsInfoMutableLiveData;
  }

  public LiveData<LocationRealData> getLocationRealDataData() {
    return locationRealDataMutableLiveData;
  }

  public MutableLiveData<RequestRecordState> getRequestRecordLiveData() {
    return requestRecordLiveData;
  }

  /**
   * Creates a new one-stream SoundPool on every call and plays the resource once loading finishes.
   */
  private void playSound(int res) {
    SoundPool soundPool;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      AudioAttributes audioAttributes = new AudioAttributes.Builder()
          .setLegacyStreamType(AudioManager.STREAM_RING)
          .build();
      soundPool = new SoundPool.Builder().setMaxStreams(1)
          .setAudioAttributes(audioAttributes)
          .build();
    } else {
      //第一个参数：同时播放数据流的最大个数，第二数据流类型，第三播放质量
      soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
    }
    //第一个参数Context,第二个参数资源Id，第三个参数优先级
    soundPool.load(mContext, res, 0);
    soundPool.setOnLoadCompleteListener((soundPool1, sampleId, status) -> {
      // Plays at full left and right volume, priority 1, no loop, normal rate.
      soundPool1.play(sampleId, 1, 1, 1, 0, 1);
    });
  }

  @Override
  protected void onCleared() {
    super.onCleared();
  }

  /**
   * Builds a DeviceRunningServiceImpl whatever the type is. Real data goes out with postValue, so
   * the service may report from any thread.
   */
  AbstractSportsServerImpl getSportsServiceByType(int type) {
    DeviceRunningServiceImpl deviceRunningService = new DeviceRunningServiceImpl(mContext, type);
    deviceRunningService.setRealDataListener(baseRealDataMutableLiveData::postValue);
    return deviceRunningService;
  }

  @Override
  public void onSportsInfoChange(SportsInfo sportsInfo) {
    JL_Log.e(SportsViewModel.tag, "onSportsInfoChange-->" + sportsInfo);
    sportsInfoMutableLiveData.postValue(sportsInfo);
    // status 0: the sport has ended, sync its record from the device and then the server
    if (sportsInfo.status == 0) {
      // Code 1 is posted before the sync task is queued, and it carries the start time and type so
      // observers can tell which record is being fetched.
      requestRecordLiveData.postValue(
          new RequestRecordState(1,
              sportsInfo.startTime, sportsInfo.type));
      DeviceLocalSportDataSyncTask deviceLocalSportDataSyncTask
          = new DeviceLocalSportDataSyncTask(sportsInfo.file,
          SyncTaskManager.getInstance(), new OperatCallback() {
        @Override
        public void onSuccess() {
          requestRecordLiveData.postValue(
              new RequestRecordState(
                  2,
                  sportsInfo.startTime, sportsInfo.type));
          // Queuing the server sync here makes it start only after the device record sync has
          // succeeded.
          SyncTaskManager.getInstance()
              .addTask(new ServerSportDataSyncTask(SyncTaskManager.getInstance()));
        }

        @Override
        public void onError(int i) {
          requestRecordLiveData.postValue(
              RequestRecordState.FAILED_STATE);
        }
      });
      SyncTaskManager.getInstance()
          .addTask(deviceLocalSportDataSyncTask);
    }
  }

  /**
   * The callback gets null both when no watch is connected and when the read fails. A null
   * callback is allowed and simply gets nothing.
   */
  public void readSportInfo(RequestCallBack<com.quavovik.electronic.api.sports.model.SportsInfo>
      sportsInfoRequestCallBack) {
    HealthOpImpl healthOp = new HealthOpImpl(WatchManager.getInstance());
    if (!WatchManager.getInstance().isConnected()) {
      if (sportsInfoRequestCallBack != null) {
        sportsInfoRequestCallBack.onResponse(null);
      }
      return;
    }
    healthOp.readSportsInfo(WatchManager.getInstance().getConnectedDevice(),
        new OnOperationCallback<com.jieli.jl_rcsp.model.device.health.SportsInfo>() {

          @Override
          public void onSuccess(com.jieli.jl_rcsp.model.device.health.SportsInfo sportsInfo) {
            com.quavovik.electronic.api.sports.model.SportsInfo info =
                new com.quavovik.electronic.api.sports.model.SportsInfo();
            info.type = sportsInfo.getMode();
            // Only mode 1 turns the map on.
            info.useMap = sportsInfo.getMode() == 1;
            info.status = sportsInfo.getState();
            info.id = sportsInfo.getId();
            // The start time is computed from the device's sport id.
            info.startTime = RcspUtil.intToTime(sportsInfo.getId());
            info.readRealDataInterval = sportsInfo.getReadRealTimeDataInterval();
            info.heartRateMode = sportsInfo.getHeartRateMode();
            if (sportsInfoRequestCallBack != null) {
              sportsInfoRequestCallBack.onResponse(info);
            }
          }

          @Override
          public void onFailed(BaseError baseError) {
            JL_Log.w(SportsViewModel.tag, "获取运动数据失败： " + baseError);
            if (sportsInfoRequestCallBack != null) {
              sportsInfoRequestCallBack.onResponse(null);
            }
          }
        });
  }

  /**
   * Passes the fixed sport type into each SportsViewModel it creates.
   */
  public static class SportsViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;

    private final Integer type;

    public SportsViewModelFactory(Application mApplication, Integer type) {
      this.mApplication = mApplication;
      this.type = type;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      try {
        // Looks up an (Application, Integer) constructor by reflection, so only classes that
        // declare one can be created.
        return
            modelClass.getConstructor(Application.class, Integer.class).newInstance(mApplication,
                type);
      }
      catch (NoSuchMethodException | IllegalAccessException | InstantiationException
          | InvocationTargetException e) {
        // Any reflection failure is wrapped unchecked, so a wrong model class fails when the
        // provider asks for the instance.
        throw new RuntimeException("Cannot create an instance of " + modelClass, e);
      }
    }
  }
}
