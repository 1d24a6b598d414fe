package com.quavovik.electronic.api.data.vo;

import androidx.lifecycle.LiveData;

import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.List;

/**
 * The home screen's card data. Order 0 gives the range's records oldest first, 1 newest first, so
 * the first record is the latest reading.
 */
public class HealthPreviewLiveData<T extends BaseVo> extends HealthLiveData<T> {
    private final int order;

    public HealthPreviewLiveData(T vo, int order) {
        super(vo);
        this.order = order;
    }

    @Override
    protected LiveData<List<HealthEntity>> query(Long uid, byte type, long startTime, long endTime) {
        if (order == 1) {
            return TmDataDbManager.getInstance().getHealthDao().findByTimeDesc(uid, type, startTime, endTime);
        }
        return super.query(uid, type, startTime, endTime);
    }
}
