// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.task.smallfile;

import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/** Lists the small files of one type. */
public class QueryFileTask extends FileTaskBase {
    private final Param param;
    private final List<File> files = new ArrayList<>();

    public QueryFileTask(WatchOpImpl watchOp, Param param) {
        super(watchOp);
        this.param = param;
    }

    public List<File> getFiles() {
        return files;
    }

    @Override
    byte[] request() {
        return new byte[]{QUERY, param.type};
    }

    @Override
    void onReply(byte[] reply) {
        files.clear();
        ByteBuffer b = ByteBuffer.wrap(reply);
        while (b.remaining() >= 7) files.add(new File(b.get(), b.getShort(), b.getInt()));
    }

    public static class Param {
        final byte type;

        public Param(byte type) {
            this.type = type;
        }
    }

    public static class File {
        public final byte type;
        public final short id;
        public final int size;

        public File(byte type, short id, int size) {
            this.type = type;
            this.id = id;
            this.size = size;
        }

        @Override
        public String toString() {
            return "File{type=" + type + ", id=" + id + ", size=" + size + '}';
        }
    }
}
