/*
 * Pushes a notification message to the connected watch after removing line breaks from its text.
 * start queues run on the shared thread pool. run ends the task when no user is logged in, the
 * watch is disconnected or a firmware update is running. Otherwise it cleans the content and hands
 * the message to the watch manager. Both the success and failure callbacks end the task. equals
 * compares the message, and hashCode uses only the class name.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.NotificationMsg;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

import java.util.Objects;

public class GameMessageSyncTask extends DeviceSyncTask implements Runnable {

    /**
     * Set on each run from the current login and read only inside run.
     */
    private Long uid;
    private final NotificationMsg notificationMsg;

    public GameMessageSyncTask(NotificationMsg notificationMsg, SyncTaskFinishListener listener) {
        super(listener);
        this.notificationMsg =  notificationMsg;
    }

    @Override
    public void run() {
        uid = TmApiManager.getInstance().getUid();
        if (uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                JL_Log.w(tag, "start : device's ota is in progress.");
                end();
                return;
            }

            String content = notificationMsg.getContent();
            // Every carriage return and line feed is removed, not replaced, and then the ends are
            // trimmed, so "Hi\r\nthere " becomes "Hithere".
            content = content.replaceAll("[\r\n]", "").trim();
            // The cleaned text is written back into the same message object. Copies made by
            // newInstance share that object and see the cleaned text.
            notificationMsg.setContent(content);
            Log.i(tag, "ssss " + notificationMsg.getContent());
            // The push result does not change the outcome. Success and failure are both only
            // logged, then the task ends.
            mWatchManager.pushMessageInfo(notificationMsg, new OnWatchOpCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean message) {
                    JL_Log.i(tag, "pushMessageInfo=" + message);
                    // The qualified call targets the outer task's end() from inside the anonymous
                    // callback.
                    GameMessageSyncTask.this.end();
                }

                @Override
                public void onFailed(BaseError error) {
                    JL_Log.i(tag, "pushMessageInfo=" + error);
                    GameMessageSyncTask.this.end();
                }
            });

        } else {
            end();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    public NotificationMsg getNotificationMsg() {
        return notificationMsg;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        GameMessageSyncTask task = (GameMessageSyncTask) object;
        // Two tasks are equal when their class and type match and their messages are equal, so two
        // tasks holding the same message compare equal.
        return this.getType() == task.getType() && this.notificationMsg.equals(task.getNotificationMsg());
    }

    @Override
    public int hashCode() {
        // Every instance gets the same hash from the class name. This agrees with equals, because
        // equal tasks always share a class, but hash-based collections must fall back to equals
        // for each one.
        return Objects.hash(getClass().getSimpleName());
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask instance = new GameMessageSyncTask(notificationMsg, finishListener);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 4104;
    }
}
