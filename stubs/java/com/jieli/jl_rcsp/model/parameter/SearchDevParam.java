// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.parameter;

/** Find-device parameter: op (0 stop, 1 ring), timeout in seconds, and which side rings. */
public class SearchDevParam {
    private final int op;
    private final int timeoutSec;
    private final int type;
    private final int way;

    public SearchDevParam(int op, int timeoutSec, int type, int way) {
        this.op = op;
        this.timeoutSec = timeoutSec;
        this.type = type;
        this.way = way;
    }

    public int getOp() {
        return op;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }

    public int getType() {
        return type;
    }


    /** The app's answer to a find-phone request from the watch. */
    public static class SearchDevResultParam extends SearchDevParam {
        public SearchDevResultParam(int result) {
            super(result, 0, 0, 0);
        }
    }

    public static SearchDevParam parse(byte[] b) {
        if (b.length < 5) return new SearchDevParam(b.length > 0 ? b[0] : 0, 0, 0, 0);
        return new SearchDevParam(b[0] & 0xFF, ((b[1] & 0xFF) << 8) | (b[2] & 0xFF), b[3] & 0xFF, b[4] & 0xFF);
    }

    public byte[] encode() {
        return new byte[]{(byte) op, (byte) (timeoutSec >> 8), (byte) timeoutSec, (byte) type, (byte) way};
    }
}
