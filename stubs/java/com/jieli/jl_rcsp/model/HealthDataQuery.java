// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model;

/** Which health data to read: a version, a mask of types, and per-type sub masks. */
public class HealthDataQuery {
    private final int version;
    private final int mask;
    private final byte[] subMask;

    public HealthDataQuery(int version, int mask, byte[] subMask) {
        this.version = version;
        this.mask = mask;
        this.subMask = subMask;
    }

    public byte[] toBytes() {
        byte[] out = new byte[5 + subMask.length];
        out[0] = (byte) version;
        out[1] = (byte) (mask >> 24);
        out[2] = (byte) (mask >> 16);
        out[3] = (byte) (mask >> 8);
        out[4] = (byte) mask;
        System.arraycopy(subMask, 0, out, 5, subMask.length);
        return out;
    }
}
