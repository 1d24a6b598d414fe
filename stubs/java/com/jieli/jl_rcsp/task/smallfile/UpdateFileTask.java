// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.nio.ByteBuffer;

/** Replaces the content of a small file. */
public class UpdateFileTask extends FileTaskBase {
    private final Param param;

    public UpdateFileTask(WatchOpImpl watchOp, Param param) {
        super(watchOp);
        this.param = param;
    }

    public QueryFileTask.File getFile() {
        return new QueryFileTask.File(param.type, param.id, param.data.length);
    }

    @Override
    byte[] request() {
        return ByteBuffer.allocate(4 + param.data.length).put((byte) UPDATE).put(param.type).putShort(param.id).put(param.data).array();
    }

    @Override
    void onReply(byte[] reply) {
    }

    public static class Param {
        final byte type;
        final short id;
        final byte[] data;

        public Param(byte type, short id, byte[] data) {
            this.type = type;
            this.id = id;
            this.data = data;
        }
    }
}
