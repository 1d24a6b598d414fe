// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.nio.ByteBuffer;

/** Adds a small file; the watch gives it an id. */
public class AddFileTask extends FileTaskBase {
    private final Param param;
    private QueryFileTask.File file;

    public AddFileTask(WatchOpImpl watchOp, Param param) {
        super(watchOp);
        this.param = param;
    }

    /** The file added, with the id the watch gave it. */
    public QueryFileTask.File getFile() {
        return file;
    }

    @Override
    byte[] request() {
        return ByteBuffer.allocate(2 + param.data.length).put((byte) ADD).put(param.type).put(param.data).array();
    }

    @Override
    void onReply(byte[] reply) {
        file = new QueryFileTask.File(param.type, ByteBuffer.wrap(reply).getShort(), param.data.length);
    }

    public static class Param {
        final byte type;
        final byte[] data;

        public Param(byte type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }
}
