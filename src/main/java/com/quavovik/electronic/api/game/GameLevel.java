/*
 * A plain holder for one gamer's current level and highest level, keyed by the gamer id.
 */
package com.quavovik.electronic.api.game;

/**
 * The gamer's level on the watch and the highest level reached.
 */
public class GameLevel {
    private String gamerId;
    private int level;
    /**
     * Kept apart from level, so the current level can be below the best reached.
     */
    private int maxLevel;

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
