/*
 * Adds a single step count to the base packet; toString logs type, mask, version, the step value
 * and the raw data bytes rendered as hex by CHexConver.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketStep extends GameBaseData {
    private int step;

    public PacketStep(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    @Override
    public String toString() {
        return "PacketStep : "+"type="+type+", mask="+mask+",version="+version+",step="+getStep() + " data=" + CHexConver.byte2HexStr(data);
    }
}
