/*
 * Read-only identity of a gamer: id, display name and avatar, each a string that is null when
 * unset.
 */
package com.quavovik.electronic.http.bean;

/**
 * 勇者模块信息
 */
public class GamerModel {
    private String gamerId;
    private String gamerName;
    private String avatar;

    public String getGamerId() {
        return gamerId;
    }

    public String getGamerName() {
        return gamerName;
    }

    public String getAvatar() {
        return avatar;
    }
}
