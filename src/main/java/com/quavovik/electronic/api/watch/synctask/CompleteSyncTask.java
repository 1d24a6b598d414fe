/*
 * Acts as a short pause step. Once started on the ThreadUtils pool, run sleeps 200 ms and then
 * ends the task. The constructor sets the inherited lastTask flag. Equality goes by class and
 * type, so any two instances are equal.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.os.SystemClock;

import com.quavovik.electronic.api.thread.ThreadUtils;

import java.util.Objects;

///
/// 延时执行
///
public class CompleteSyncTask extends AbstractSyncTask implements Runnable {

    public CompleteSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        lastTask=true;
    }

    @Override
    public void run() {
        // The sleep blocks a pool thread, not the caller, because start hands run to ThreadUtils.
        SystemClock.sleep(200);
        end();
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new CompleteSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractSyncTask deviceUpdateHeartRateTimeTask = (AbstractSyncTask) obj;
        return !(getType() != deviceUpdateHeartRateTimeTask.getType() || !getClass().getSimpleName().equals(deviceUpdateHeartRateTimeTask.getClass().getSimpleName()));
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getSimpleName());
    }

    /**
     * Shares 4104 with BluetoothOpenTask, but equals also compares the class, so the two never
     * compare equal.
     */
    @Override
    public int getType() {
        return 4104;
    }
}
