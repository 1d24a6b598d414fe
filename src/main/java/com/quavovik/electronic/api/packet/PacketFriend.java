/*
 * Data record for one friend entry: id, level, lift and add flags, gamer id, name, theme id and a
 * MAC address byte array. All of these are set through setters after construction rather than
 * parsed from data. toString prints these fields instead of type, mask or version.
 */
package com.quavovik.electronic.api.packet;

import android.text.TextUtils;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketFriend extends GameBaseData {
    public PacketFriend(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    /**
     * friendId starts at 0L rather than null. isLift and isAdd box primitive fields, so they never
     * return null.
     */
    private Long friendId = 0L;
    private int level;
    private boolean lift;
    private String gamerId;
    private String name;
    private String themeId;
    private boolean add;
    private byte[] macAddress; //mac地址

    public void setThemeId(String theme) {
        this.themeId = theme;
    }

    public String getThemeId() {
        return themeId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null or empty name is returned as stored, so this can return null. Any other name comes
     * back with leading and trailing whitespace removed; for example, " abc " becomes "abc".
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? name : name.trim();
    }

    public void setLift(boolean lift) {
        this.lift = lift;
    }

    public Boolean isLift() {
        return lift;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public Boolean isAdd() {
        return add;
    }

    public void setMacAddress(byte[] macAddress) {
        this.macAddress = macAddress;
    }

    public byte[] getMacAddress() {
        return macAddress;
    }

    public void setFriendId(Long friendId) {
        this.friendId = friendId;
    }

    public Long getFriendId() {
        return friendId;
    }

    @Override
    public String toString() {
        return "PacketFriend : " +
                "friendId=" + getFriendId() +
                ",level=" + getLevel() +
                ",lift=" + isLift() +
                ",gamerId=" + getGamerId() +
                ",name=" + getName() +
                ",themeId=" + getThemeId() +
                ",mac=" + CHexConver.byte2HexStr(getMacAddress()) +
                ",level=" + getLevel() +
                ",lift=" + isLift() +
                ",add=" + isAdd();
    }
}
