/*
 * Carries three separately set counts, steps, distance and kcal, on top of the base packet fields,
 * each starting at 0 until its setter runs.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketStepDiff extends GameBaseData {
    private int step;
    private int distance;
    private int kcal;

    public PacketStepDiff(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getKcal() {
        return kcal;
    }

    @Override
    public String toString() {
        // The step and distance labels are joined with no separator, so step 120 and distance 80
        // print as step=120distance=80, followed by kcal and the hex form of the raw data.
        return "PacketStepDiff : "+"type="+type+", mask="+mask+",version="+version+",step="+getStep() +"distance="+getDistance()+",kcal="+getKcal()+ ", data=" + CHexConver.byte2HexStr(data);
    }
}
