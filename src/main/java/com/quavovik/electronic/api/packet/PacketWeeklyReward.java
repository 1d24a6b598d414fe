/*
 * Carries a gamer id, a start time and two totals, caps and fibre, beside the base packet fields.
 * The start time is a primitive long, so unlike the id it reads 0 rather than null until set.
 */
package com.quavovik.electronic.api.packet;

public class PacketWeeklyReward extends GameBaseData {
    private String gamerId;
    /**
     * No unit is fixed here; whatever value the caller passes to setStartTime is stored unchanged.
     */
    private long startTime;
    private int capTotal;  //瓶盖总数量
    private int fibreTotal;  //纤维链总数量

    public PacketWeeklyReward(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setCapTotal(int capTotal) {
        this.capTotal = capTotal;
    }

    public int getCapTotal() {
        return capTotal;
    }

    public void setFibreTotal(int fibreTotal) {
        this.fibreTotal = fibreTotal;
    }

    public int getFibreTotal() {
        return fibreTotal;
    }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getStartTime() {return startTime;}
}
