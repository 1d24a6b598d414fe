/*
 * Holds a player's reward totals and serializes them in toBytes. The layout is a 2-byte length and
 * the UTF-8 gamer id bytes, then two big-endian 4-byte totals, then an 8-byte start time only when
 * that time is positive. E.g. gamer id "ab" with start time 0 gives 2+2+4+4 = 12 bytes, and 20
 * bytes once a positive time is set.
 */
package com.quavovik.electronic.api.game;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class GameReward {
    private String gamerId;                //游戏玩家标识
    private int capTotal;                  //帽子总个数
    private int fibreTotal;                //纤维总个数
    private long startTime;                //帽子、纤维获得的时间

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

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (DataOutputStream dos = new DataOutputStream(os)) {
            byte[] bytes = new byte[0];
            // A null or empty id writes length 0 and no id bytes.
            if (!TextUtils.isEmpty(getGamerId())) {
                bytes = getGamerId().getBytes(StandardCharsets.UTF_8);
            }
            dos.writeShort(bytes.length);
            dos.write(bytes);
            dos.writeInt(getCapTotal());
            dos.writeInt(getFibreTotal());
            // A zero or negative time is left out, not written as zeros, so its presence shows
            // only in the total length.
            if (getStartTime() > 0) {
                dos.writeLong(getStartTime());
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return os.toByteArray();
    }

    @Override
    public String toString() {
        return "GameFriend : " +
                "gamerId=" + getGamerId() +
                ",CapTotal=" + getCapTotal() +
                ",FibreTotal=" + getFibreTotal();
    }

}
