/*
 * Data record for reward progress whose gamerId, total, num and time are described by the field
 * comments and set only through setters. It has no toString of its own, so printing it uses
 * GameBaseData's label and fields and leaves these four values out.
 */
package com.quavovik.electronic.api.packet;

public class PacketGamerReward extends GameBaseData {
    public PacketGamerReward(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    private String gamerId;       //主线id
    private int total;            //总集数
    private int num;              //当前剧情集数
    private long time;            //时间

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
