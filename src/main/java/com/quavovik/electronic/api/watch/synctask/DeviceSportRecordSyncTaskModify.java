/*
 * Reuses the parent's query and one-by-one read for file type 2 and changes only what each file is
 * saved as.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.SportEntity;

/**
 * Reads every sport record file (type 2) from the watch into the local sport records, unsynced.
 */
public class DeviceSportRecordSyncTaskModify extends DeviceHealthDataSyncTask {

    public DeviceSportRecordSyncTaskModify(SyncTaskFinishListener finishListener) {
        super((byte) 2, finishListener);
    }

    @Override
    protected void save(byte[] data) {
        // Unlike the health records, no MAC address is stored, and data for which SportEntity.from
        // returns null is dropped.
        SportEntity entity = SportEntity.from(data);
        if (entity == null) return;
        entity.setUid(uid);
        entity.setSync(false);
        TmApiManager.getInstance().getDbManager().getSportRecordDao().insert(entity);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the same state listener, so a requeued run reports to the same place.
        AbstractSyncTask task = new DeviceSportRecordSyncTaskModify(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
