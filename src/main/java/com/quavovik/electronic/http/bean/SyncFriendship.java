/*
 * Write-only request for syncing one friendship: friend id, gamer id and name, device address and
 * two flags. The flags are Boolean, so each may be left null as well as set true or false.
 */
package com.quavovik.electronic.http.bean;

/**
 * 好友关系同步参数
 */
public class SyncFriendship {
    private Long firendId;
    private String gamerId;
    private String gamerName;
    private String macAddress;
    private Boolean addFlag;
    private Boolean liftFlag;

    public void setFirendId(Long firendId) {
        this.firendId = firendId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public void setGamerName(String gamerName) {
        this.gamerName = gamerName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setAddFlag(Boolean addFlag) {
        this.addFlag = addFlag;
    }

    public void setLiftFlag(Boolean liftFlag) {
        this.liftFlag = liftFlag;
    }
}
