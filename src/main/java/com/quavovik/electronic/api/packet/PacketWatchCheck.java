/*
 * Holds a boolean result and ten integer slots, watch1 through watch10, on top of the base packet
 * fields. Each slot has its own getter and setter and nothing links them, so a caller fills them
 * one by one, and toString lists all ten plus the hex form of the raw data.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketWatchCheck extends GameBaseData {
    /**
     * Starts false and is changed only through setResult.
     */
    private boolean result;
    /**
     * The ten slots are separate fields rather than an array, so there is no index lookup: code
     * wanting slot n must call the matching getWatchN or setWatchN, and adding an eleventh slot
     * means a new field, accessor pair and toString entry.
     */
    private int watch1;
    private int watch2;
    private int watch3;
    private int watch4;
    private int watch5;
    private int watch6;
    private int watch7;
    private int watch8;
    private int watch9;
    private int watch10;

    public PacketWatchCheck(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * Reads the same field as isResult, so both accessors always return the same value.
     */
    public boolean getResult() {
        return result;
    }

    public int getWatch1() {
        return watch1;
    }

    public void setWatch1(int watch1) {
        this.watch1 = watch1;
    }

    public int getWatch2() {
        return watch2;
    }

    public void setWatch2(int watch2) {
        this.watch2 = watch2;
    }

    public int getWatch3() {
        return watch3;
    }

    public void setWatch3(int watch3) {
        this.watch3 = watch3;
    }

    public int getWatch4() {
        return watch4;
    }

    public void setWatch4(int watch4) {
        this.watch4 = watch4;
    }

    public int getWatch5() {
        return watch5;
    }

    public void setWatch5(int watch5) {
        this.watch5 = watch5;
    }

    public int getWatch6() {
        return watch6;
    }

    public void setWatch6(int watch6) {
        this.watch6 = watch6;
    }

    public int getWatch7() {
        return watch7;
    }

    public void setWatch7(int watch7) {
        this.watch7 = watch7;
    }

    public int getWatch8() {
        return watch8;
    }

    public void setWatch8(int watch8) {
        this.watch8 = watch8;
    }

    public int getWatch9() {
        return watch9;
    }

    public void setWatch9(int watch9) {
        this.watch9 = watch9;
    }

    public int getWatch10() {
        return watch10;
    }

    public void setWatch10(int watch10) {
        this.watch10 = watch10;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters; any slot whose setter never
        // ran prints as 0.
        return "PacketWatchCheck : " + "type=" + type + ", mask=" + mask + ",version=" + version + ",result=" + result + ",watch1=" + watch1
                + ",watch2=" + watch2 + ",watch3=" + watch3 + ",watch4=" + watch4 + ",watch5=" + watch5 + ",watch6=" + watch6
                + ",watch7=" + watch7 + ",watch8=" + watch8 + ",watch9=" + watch9 + ",watch10=" + watch10 + ", data=" + CHexConver.byte2HexStr(data);
    }
}
