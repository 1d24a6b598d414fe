// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

/** Sends a local file to the watch's storage. */
public class TransferTask implements ITask {
    private final WatchOpImpl watchOp;
    private final String path;
    private TaskListener listener;

    public TransferTask(WatchOpImpl watchOp, String path, Param param) {
        this.watchOp = watchOp;
        this.path = path;
    }

    @Override
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        watchOp.addFatFile(path, true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                if (listener != null) listener.onBegin();
            }

            @Override
            public void onProgress(float progress) {
                if (listener != null) listener.onProgress(Math.round(progress));
            }

            @Override
            public void onStop(int result) {
                if (listener == null) return;
                if (result == 0) listener.onFinish();
                else listener.onError(result, "transfer failed: " + path);
            }
        });
    }

    /** Where the file goes: storage handle, flash or not, and name encoding. */
    public static class Param {
        public int devHandler;
        public boolean useFlash;
        public boolean isOtherEncode;
    }
}
