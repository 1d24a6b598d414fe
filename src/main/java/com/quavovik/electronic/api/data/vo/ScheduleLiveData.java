/*
 * Exposes the schedule entities for a time window as LiveData of a view object, fed by a query
 * source that it observes forever. refresh stores the uid and window, then loadFromData swaps the
 * source and re-attaches one shared observer. That observer copies the window and entities into
 * the current value and posts it. For type 1 it keeps only the entries that match the weekday of
 * startTime. The source is detached when the last outside observer leaves.
 */
package com.quavovik.electronic.api.data.vo;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.data.vo.schedule.ScheduleLiveDataVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleLiveData<T extends ScheduleLiveDataVo> extends LiveData<T> {

    private LifecycleOwner owner;

    private LiveData<List<ScheduleEntity>> scheduleEntitiesLiveData = new MutableLiveData<>();


    private Long uid;
    private long startTime;
    private long endTime;


    private boolean test = false;

    //0 日程  1 闹钟
    private int type = 0;

    public ScheduleLiveData(T o) {
        super(o);
    }


    private final Observer<List<ScheduleEntity>> mScheduleEntityObserver = new Observer<List<ScheduleEntity>>() {


        @Override
        public void onChanged(List<ScheduleEntity> data) {
            Log.i("scheduleLiveData", "scheduleEntitiesLiveData null=" + (data == null));
            if (data != null) {
                Log.i("scheduleLiveData", "scheduleEntitiesLiveData size=" + data.size());
            }
            if (data == null) {
                return;
            }

            // The existing value is updated in place, so the constructor must receive a non-null
            // value.
            ScheduleLiveDataVo scheduleLiveDataVo = getValue();
            scheduleLiveDataVo.setStartTime(startTime);
            scheduleLiveDataVo.setEndTime(endTime);
            scheduleLiveDataVo.setScheduleEntities(data);

            if (type == 1) {
                List<ScheduleEntity> res = new ArrayList<>();
                for (ScheduleEntity entity : data) {
                    // Entries with bit 0 set are kept for any day; otherwise bits 1 to 7 of
                    // repeatType select the weekdays Monday to Sunday.
                    if ((entity.getRepeatType() & 0x1 )== 0){
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(startTime);
                        int week = 0;
                        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7; for example,
                        // a Wednesday startTime gives DAY_OF_WEEK 4 and week 3.
                        int day = calendar.get(Calendar.DAY_OF_WEEK);
                        if (day == Calendar.SUNDAY){
                            week = 7;
                        }else{
                            week = day - 1;
                        }

                        // With week 3, repeatType 8 (binary 1000) shifts to 1 and the entry is
                        // kept, while repeatType 4 shifts to 0 and the entry is dropped.
                        if ((entity.getRepeatType() >> week & 0x1) == 1){
                            res.add(entity);
                        }
                    }else{
                        res.add(entity);
                    }
                    Log.i("scheduleLiveData", "data data=" + entity);
                }
                scheduleLiveDataVo.setScheduleEntities(res);
            }
            if (null != data) {
                for (ScheduleEntity entity : data) {
                    Log.i("scheduleLiveData", "data data=" + entity);
                }
            }
            // postValue delivers the update to observers on the main thread.
            postValue((T) scheduleLiveDataVo);
        }
    };


    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
        // Once no outside observer remains, the forever-observation stops, so the source no longer
        // drives this object.
        if (!hasObservers()) {
            scheduleEntitiesLiveData.removeObserver(mScheduleEntityObserver);
        }
    }


    /**
     * 刷新数据
     *
     */
    public void refresh(Long uid, long startTime, long endTime) {
        this.uid = uid;
        this.startTime = startTime;
        this.endTime = endTime;
        loadFromData();
    }

    public void setTest(boolean test) {
        this.test = test;
    }


    public void setType(int type) {
        this.type = type;
    }

    private void loadFromData() {
        Log.i("scheduleLiveData", "loadFromData" + test);
        Log.i("scheduleLiveData", "startTime=" + startTime + ",endTime=" + endTime);

        ScheduleLiveDataVo scheduleLiveDataVo = getValue();
        scheduleLiveDataVo.setStartTime(startTime);
        scheduleLiveDataVo.setEndTime(endTime);

        // Detach from the previous source before replacing it; otherwise the old query would keep
        // pushing its rows into this value.
        scheduleEntitiesLiveData.removeObserver(mScheduleEntityObserver);

        if (test) {
            // In test mode the source is an empty in-memory list, so observers receive the window
            // with no entities.
            if (Math.random() >= 0) {
                List<ScheduleEntity> scheduleEntities1 = new ArrayList<>();
                scheduleEntitiesLiveData = new MutableLiveData<>(scheduleEntities1);
            }


        } else {
            scheduleEntitiesLiveData = TmDataDbManager.getInstance().getScheduleDao().findScheduleListByDate(uid, startTime, endTime);
        }


        // observeForever is not bound to a lifecycle; it is undone only by the next refresh or by
        // removal of the last observer.
        scheduleEntitiesLiveData.observeForever(mScheduleEntityObserver);
    }
}
