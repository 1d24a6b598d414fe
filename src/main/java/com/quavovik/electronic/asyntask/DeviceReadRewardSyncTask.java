/*
 * Reads the device's weekly game reward through the GameApiManager singleton and passes whatever
 * comes back to an optional RequestCallBack. The connection is checked before the OTA state, the
 * reverse of the other sync tasks here, and both early exits report null. A null result can
 * therefore mean the read was never attempted, or it can be what readWeeklyReward delivered,
 * because the lambda forwards the data unchecked.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;

/**
 *
 * 读取设备每周奖励
 *
 *
 */
public class DeviceReadRewardSyncTask extends DeviceSyncTask {
    private final GameApiManager mGameApiManager;
    private final RequestCallBack<GameReward> callBack;
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    /**
     * @param finishListener     同步任务完成的回调
     */
    public DeviceReadRewardSyncTask(SyncTaskFinishListener finishListener, RequestCallBack<GameReward> callBack) {

        super(finishListener);
        // Taken from the singleton at construction, so each copy made by newInstance looks it up
        // again.
        mGameApiManager=GameApiManager.getInstance();
        this.callBack=callBack;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            end();
            if(callBack!=null){
                callBack.onResponse(null);
            }
        } else {
            if (mWatchManager.isFirmwareOTA()) {
                JL_Log.w(tag, "start : device's ota is in progress.");
                end();
                if(callBack!=null){
                    callBack.onResponse(null);
                }
            } else {
                mGameApiManager.readWeeklyReward(
                        data -> {
                            JL_Log.i(tag, "data=" + data);
                            // end() runs before the callback on this path too, so the task is
                            // closed even if the callback throws.
                            end();
                            if(callBack!=null){
                                callBack.onResponse(data);
                            }
                        });
            }
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy gets the same finish listener, caller callback and task-state listener.
        DeviceReadRewardSyncTask newTaskInstance = new DeviceReadRewardSyncTask(finishListener,callBack);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        return 8198;
    }

}
