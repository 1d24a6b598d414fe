// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.nio.ByteBuffer;

public class DeleteFileTask extends FileTaskBase {
    private final Param param;

    public DeleteFileTask(WatchOpImpl watchOp, Param param) {
        super(watchOp);
        this.param = param;
    }

    @Override
    byte[] request() {
        return ByteBuffer.allocate(4).put((byte) DELETE).put(param.type).putShort(param.id).array();
    }

    @Override
    void onReply(byte[] reply) {
    }

    public static class Param {
        final byte type;
        final short id;

        public Param(byte type, short id) {
            this.type = type;
            this.id = id;
        }
    }
}
