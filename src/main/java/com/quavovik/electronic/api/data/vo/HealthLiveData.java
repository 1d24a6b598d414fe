package com.quavovik.electronic.api.data.vo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.List;

/**
 * Holds one VO and recomputes it from the health records of its type whenever the query for the
 * current user and range changes.
 */
public class HealthLiveData<T extends BaseVo> extends LiveData<T> {
    private LiveData<List<HealthEntity>> source = new MutableLiveData<>();
    private long startTime;
    private long endTime;

    private final Observer<List<HealthEntity>> mObserver = new Observer<List<HealthEntity>>() {
        @Override
        public void onChanged(List<HealthEntity> data) {
            if (data == null) return;
            T vo = getValue();
            vo.update(data, startTime, endTime);
            postValue(vo);
        }
    };

    /**
     * The VO must not be null: every refresh recomputes it in place.
     */
    public HealthLiveData(T vo) {
        super(vo);
    }

    public void refresh(Long uid, long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        source.removeObserver(mObserver);
        source = query(uid, getValue().getType(), startTime, endTime);
        source.observeForever(mObserver);
    }

    protected LiveData<List<HealthEntity>> query(Long uid, byte type, long startTime, long endTime) {
        return TmDataDbManager.getInstance().getHealthDao().findByTime(uid, type, startTime, endTime);
    }

    /**
     * The query is observed forever, so it is let go when the last observer leaves.
     */
    @Override
    public void removeObserver(Observer<? super T> observer) {
        super.removeObserver(observer);
        if (!hasObservers()) {
            source.removeObserver(mObserver);
        }
    }
}
