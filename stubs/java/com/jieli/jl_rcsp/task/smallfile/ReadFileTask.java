// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.nio.ByteBuffer;

/** Reads len bytes of a small file from offset (0 for the rest of it). */
public class ReadFileTask extends FileTaskBase {
    private final Param param;
    private byte[] readData;

    public ReadFileTask(WatchOpImpl watchOp, Param param) {
        super(watchOp);
        this.param = param;
    }

    public byte[] getReadData() {
        return readData;
    }

    @Override
    byte[] request() {
        return ByteBuffer.allocate(12).put((byte) READ).put(param.type).putShort(param.id).putInt(param.offset).putInt(param.len).array();
    }

    @Override
    void onReply(byte[] reply) {
        readData = reply;
    }

    public static class Param {
        final byte type;
        final short id;
        final int len;
        final int offset;

        public Param(byte type, short id, int len, int offset) {
            this.type = type;
            this.id = id;
            this.len = len;
            this.offset = offset;
        }
    }
}
