package com.quavovik.electronic.api.game;

/**
 * Byte codes naming which kind of game data is meant; only 0 and 1 are defined.
 */
public class GameFunCode {
    /**
     * Type of Data
     * 0x00: 目数或步数
     * 0x01: 段位等级
     */
    public static final byte GAME_DATA_TYPE_STEP = 0;

    public static final byte GAME_DATA_TYPE_LEVEL = 1;

}
