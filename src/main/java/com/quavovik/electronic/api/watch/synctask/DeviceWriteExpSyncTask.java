/*
 * Pushes a locally held pet experience value to the watch when the watch reports a lower one.
 * start hands run() to a ThreadUtils worker. run requires a positive uid, a connected watch
 * outside firmware OTA, and a local user record with a non-empty gamer id. It then reads the
 * device value through GameApiManager and writes exp only if that value is lower. Every path calls
 * end(); the write path does so after the writePetExp callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

/**
 * 设备同步TmApiManager 经验值 同步
 */
public class DeviceWriteExpSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;
    private final int exp;

    public DeviceWriteExpSyncTask(SyncTaskFinishListener finishListener,Integer exp) {
        super(finishListener);
        // A null exp is stored as 0, so newInstance can always pass a plain value back in.
        this.exp=(exp==null)?0:exp;
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask instance = new DeviceWriteExpSyncTask(finishListener,exp);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 8212;
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag,"uid="+uid);
        if(uid>0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            // A user missing from the local database, or one without a gamer id, ends the task
            // before any device read.
            UserEntity userById = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
            if (userById == null || TextUtils.isEmpty(userById.getGamerId())){
                end();
                return;
            }
            // 仅当设备经验值低于本地值时写入
            mGameApiManager.readPetExp(exp -> {
                // The lambda's exp is the device reading and this.exp is the local value: device
                // 120 with local 150 writes 150, while device 150 or a null reading just ends.
                if(exp!=null && exp.getExp()<this.exp) mGameApiManager.writePetExp(this.exp, b -> end());
                else end();
            });

        }else {
            end();
        }
    }
}
