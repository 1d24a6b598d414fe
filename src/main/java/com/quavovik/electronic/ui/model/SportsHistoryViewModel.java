package com.quavovik.electronic.ui.model;

import androidx.lifecycle.MutableLiveData;

import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.ui.sports.adapter.SportsRecordAndLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of one sport type: the signed-in user's stored records of that type.
 */
public class SportsHistoryViewModel extends BaseViewModel {
    public final MutableLiveData<List<SportsRecordAndLocation>> recordsMutableLiveData = new MutableLiveData<>();

    /** Posts the rows of this sport type's records, newest first. */
    public void loadRecords(int type) {
        List<SportsRecordAndLocation> rows = new ArrayList<>();
        for (SportEntity record : records(WatchApplication.getAppViewModel().getUid(), type)) {
            rows.add(new SportsRecordAndLocation(record));
        }
        recordsMutableLiveData.postValue(rows);
    }

    /** The user's stored records of this sport type, newest first. */
    public static List<SportEntity> records(Long uid, int type) {
        List<SportEntity> records = new ArrayList<>(TmApiManager.getInstance().getDbManager().getSportRecordDao().selectByPage(uid, Integer.MAX_VALUE, 0));
        records.removeIf(record -> record.getType() != type);
        return records;
    }
}
