/*
 * Reads the watch's live sports data once and hands it to an optional caller callback. start()
 * checks for an ongoing firmware OTA, then for a connection, and only then asks the HealthOpImpl
 * given at construction to read from the connected device. Every path calls end() first and then
 * the callback, so the task has already ended when the caller gets either the data or a BaseError.
 * The OTA and no-connection paths produce a newly built BaseError rather than one from the
 * library.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.RealTimeSportsData;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;

public class DeviceReadRealTimeSportsDataSyncTask extends DeviceSyncTask  {
    private Long uid;
    /**
     * Supplied by the caller rather than created here, and passed on unchanged by newInstance.
     */
    private final HealthOpImpl mHealthOpImpl;
    /**
     * May be null. Every use is guarded, and with no callback the results are only logged.
     */
    private final OnOperationCallback<RealTimeSportsData> callBack;
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    /**
     * @param finishListener     同步任务完成的回调
     */
    public DeviceReadRealTimeSportsDataSyncTask(SyncTaskFinishListener finishListener, HealthOpImpl healthOp,OnOperationCallback<RealTimeSportsData> callBack) {
        super(finishListener);
        this.callBack=callBack;
        mHealthOpImpl=healthOp;
    }

    @Override
    public void start() {
        super.start();
        uid = WatchApplication.getAppViewModel().getUid();
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if(callBack!=null){
                callBack.onFailed(new BaseError());
            }
        } else {
            JL_Log.i(tag, "-------------------开始 DeviceReadRealTimeSportsDataSyncTask -------------------------------");
            if (mWatchManager.isConnected()) {
                // The device passed here is whatever getConnectedDevice() returns right after
                // isConnected() reported true.
                mHealthOpImpl.readRealTimeSportsData(mWatchManager.getConnectedDevice(),new OnOperationCallback<RealTimeSportsData>() {
                    @Override
                    public void onSuccess(RealTimeSportsData data) {
                        Log.i(tag, "RealTimeSportsData>>>"+data);
                        // end() comes before callBack.onSuccess, so the task is finished before
                        // the caller acts on the data, and an exception thrown in the callback
                        // cannot leave the task open.
                        end();
                        if(callBack!=null){
                            callBack.onSuccess(data);
                        }
                    }
                    @Override
                    public void onFailed(BaseError error) {
                        JL_Log.w(tag, "主动获取实时运动数据：" + error);
                        // Failure passes the library's own BaseError through to the caller, unlike
                        // the OTA and disconnected branches, which build a new one.
                        end();
                        if(callBack!=null){
                            callBack.onFailed(error);
                        }
                    }
                });
            } else {
                end();
                if(callBack!=null){
                    callBack.onFailed(new BaseError());
                }
            }
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Reuses the same HealthOpImpl and callback, so the copy reports to the same caller and
        // listeners.
        DeviceReadRealTimeSportsDataSyncTask newTaskInstance = new DeviceReadRealTimeSportsDataSyncTask(finishListener,mHealthOpImpl,callBack);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        return 8198;
    }
}
