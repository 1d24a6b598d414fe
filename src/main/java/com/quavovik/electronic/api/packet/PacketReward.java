/*
 * Carries a gamer id plus two running totals, caps and fibre, on top of the type, mask, raw bytes
 * and version that the constructor hands to GameBaseData.
 */
package com.quavovik.electronic.api.packet;

public class PacketReward extends GameBaseData {
    /**
     * Stays null, and both totals stay 0, until the matching setter runs.
     */
    private String gamerId;
    private int capTotal;  //瓶盖总数量
    private int fibreTotal;  //纤维链总数量

    public PacketReward(int type, int mask, byte[] data, int version) {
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
}
