package com.quavovik.electronic.api.watch.synctask;

/**
 * A unit of sync work. start() reports the start; every path of the work must call end(), which
 * tells the state listener and then the finish listener, once per start.
 */
public abstract class AbstractSyncTask {
    protected final String tag = getClass().getSimpleName();
    protected final SyncTaskFinishListener finishListener;
    protected OnTaskStateListener mOnTaskStateListener;
    /**
     * Marks the task that closes a sync round.
     */
    protected boolean lastTask = false;
    private long startedTime;
    private boolean ended;

    public AbstractSyncTask(SyncTaskFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public synchronized void start() {
        startedTime = System.currentTimeMillis();
        ended = false;
        if (finishListener != null) finishListener.onStart(this);
        if (mOnTaskStateListener != null) mOnTaskStateListener.onStart(this);
    }

    public void end() {
        synchronized (this) {
            if (ended) return;
            ended = true;
        }
        if (mOnTaskStateListener != null) mOnTaskStateListener.onEnd(this);
        if (finishListener != null) finishListener.onFinish(this);
    }

    public long getStartedTime() {
        return startedTime;
    }

    public void setOnTaskStateListener(OnTaskStateListener listener) {
        this.mOnTaskStateListener = listener;
    }

    /**
     * A fresh copy to queue again, with the same listeners.
     */
    public abstract AbstractSyncTask newInstance();

    public abstract int getType();
}
