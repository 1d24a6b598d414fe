// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.impl;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The stand-in's RCSP frame, shared by the SDK and the stand-in watch:
 * FE DC BA, flag (bit 7 command, bits 0-1 type), op code, sequence number, length (2 bytes),
 * payload, EF. A response's payload starts with its status byte.
 */
public class RcspFrame {
    public final boolean isCommand;
    public final int type;
    public final int opCode;
    public final int sn;
    public final byte[] payload;

    public RcspFrame(boolean isCommand, int type, int opCode, int sn, byte[] payload) {
        this.isCommand = isCommand;
        this.type = type;
        this.opCode = opCode;
        this.sn = sn;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public byte[] toBytes() {
        byte[] out = new byte[9 + payload.length];
        out[0] = (byte) 0xFE;
        out[1] = (byte) 0xDC;
        out[2] = (byte) 0xBA;
        out[3] = (byte) ((isCommand ? 0x80 : 0) | (type & 3));
        out[4] = (byte) opCode;
        out[5] = (byte) sn;
        out[6] = (byte) (payload.length >> 8);
        out[7] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 8, payload.length);
        out[out.length - 1] = (byte) 0xEF;
        return out;
    }

    /** Gathers chunks of a stream and cuts whole frames out of it. */
    public static class Reader {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        /** Whether no part of a frame is waiting for the rest. */
        public synchronized boolean isEmpty() {
            return buf.size() == 0;
        }

        public synchronized java.util.List<RcspFrame> feed(byte[] data) {
            buf.write(data, 0, data.length);
            java.util.List<RcspFrame> frames = new java.util.ArrayList<>();
            byte[] b = buf.toByteArray();
            int pos = 0;
            while (true) {
                while (pos < b.length && (b[pos] & 0xFF) != 0xFE) pos++;
                if (b.length - pos < 9) break;
                if ((b[pos + 1] & 0xFF) != 0xDC || (b[pos + 2] & 0xFF) != 0xBA) {
                    pos++;
                    continue;
                }
                int len = ((b[pos + 6] & 0xFF) << 8) | (b[pos + 7] & 0xFF);
                if (b.length - pos < 9 + len) break;
                if ((b[pos + 8 + len] & 0xFF) == 0xEF) {
                    frames.add(new RcspFrame((b[pos + 3] & 0x80) != 0, b[pos + 3] & 3, b[pos + 4] & 0xFF,
                            b[pos + 5] & 0xFF, Arrays.copyOfRange(b, pos + 8, pos + 8 + len)));
                    pos += 9 + len;
                } else {
                    pos++;
                }
            }
            buf.reset();
            buf.write(b, pos, b.length - pos);
            return frames;
        }
    }
}
