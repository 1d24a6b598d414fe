/*
 * A plain holder for the gamer id and display name of the account bound on the watch.
 */
package com.quavovik.electronic.api.game;

/**
 * The game account bound on the watch.
 */
public class GameInfo {
    private String gamerId;
    private String name;

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
