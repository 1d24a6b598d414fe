// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.TaskListener;

/**
 * A small-file operation on the watch (op code 9): sub op, file type, then its own bytes.
 * Small files are typed records the watch keeps (health, sport records, schedules, friends ...),
 * each with a 2-byte id.
 */
abstract class FileTaskBase implements ITask {
    static final int QUERY = 0, READ = 1, ADD = 2, UPDATE = 3, DELETE = 4;
    private final WatchOpImpl watchOp;
    private TaskListener listener;

    FileTaskBase(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    abstract byte[] request();

    abstract void onReply(byte[] reply);

    @Override
    public void start() {
        if (listener != null) listener.onBegin();
        watchOp.sendOp(watchOp.getConnectedDevice(), WatchOpImpl.OP_SMALL_FILE, request(), new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] result) {
                onReply(result);
                if (listener != null) listener.onFinish();
            }

            @Override
            public void onFailed(BaseError error) {
                if (listener != null) listener.onError(error.getSubCode(), error.getMessage());
            }
        });
    }
}
