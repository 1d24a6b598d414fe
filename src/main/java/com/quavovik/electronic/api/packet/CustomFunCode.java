/*
 * Sub-codes that select an operation inside each module listed in CustomFunType, grouped as game,
 * friend, period, user and custom. The groups reuse the same numbers. For example, 0 is
 * GAME_TYPE_STEP, FRIEND_TYPE_LIST_PAGED, PERIOD_TYPE_DATA, USER_TYPE_ID and
 * CUSTOM_TYPE_WATCH_NAME, so a code has meaning only together with its module type.
 */
package com.quavovik.electronic.api.packet;

public class CustomFunCode {
    //game
    public static final int GAME_TYPE_STEP = 0;
    public static final int GAME_TYPE_LEVEL = 1;
    public static final int GAME_TYPE_GAMER_ID = 2;
    public static final int GAME_TYPE_GAMER_LEVEL = 3;
    public static final int GAME_TYPE_GAMER_REWARD = 4;
    public static final int GAME_TYPE_MOOD = 5;
    public static final int GAME_TYPE_THEME = 6;
    public static final int GAME_TYPE_PICTORIAL_READ = 7;
    public static final int GAME_TYPE_PICTORIAL_ADD = 8;
    public static final int GAME_TYPE_PICTORIAL_CLEAN = 9;
    public static final int GAME_TYPE_PICTORIAL_ITEM_WRITE = 10;
    public static final int GAME_TYPE_DEVICE_NAME = 11;
    public static final int GAME_TYPE_PICTORIAL_ITEM_READ = 13;
    public static final int GAME_TYPE_WEEKLY_REWARD = 15;
    public static final int GAME_TYPE_WEEKLY_REWARD_ACK = 16;
    public static final int GAME_TYPE_TOTAL_REWARD = 17;
    /**
     * 0x13 is 19 and the next line's 0x14 is 20; the game codes skip 12, 14 and 18.
     */
    public static final int GAME_TYPE_EXP = 0x13;
    public static final int GAME_TYPE_TOTAL_ILLUSTRATED = 0x14;


    //friend
    public static final int FRIEND_TYPE_LIST_PAGED = 0;
    public static final int FRIEND_TYPE_ACK = 1;
    public static final int FRIEND_TYPE_ADD = 2;
    public static final int FRIEND_TYPE_CLEAN = 3;
    public static final int FRIEND_TYPE_LIFT_ADD = 4;

    //period
    public static final int PERIOD_TYPE_DATA = 0;
    public static final int PERIOD_TYPE_REMINDER = 1;

    //user
    public static final int USER_TYPE_ID = 0;
    public static final int USER_TYPE_DND = 1;
    public static final int USER_TYPE_SEDENTARY = 2;
    public static final int USER_TYPE_RESTORE = 3;
    public static final int USER_TYPE_HANDLER = 4;
    public static final int USER_TYPE_BT_OPEN = 5;
    public static final int USER_TYPE_LiftWrist_OPEN = 6;
    public static final int USER_TYPE_VERSION = 7;
    public static final int USER_TYPE_AUTH = 8;
    /**
     * The user codes jump from 8 to 10, so 9 is not defined in this group.
     */
    public static final int USER_TYPE_STEP_RELOAD = 10;
    public static final int USER_TYPE_SLEEP_RELOAD = 11;
    public static final int USER_TYPE_ILLUSTRATED_START_END = 12;
    public static final int USER_TYPE_DEVICE_TYPE = 13;

    //custom
    public static final int CUSTOM_TYPE_DELETE_WATCH = 0x01;

    public static final int CUSTOM_TYPE_WATCH_CHECK = 0x02;

    public static final int CUSTOM_TYPE_WATCHBG_INDEX = 0x03;

    /**
     * Declared after the other custom codes, yet it holds the lowest value, 0x00.
     */
    public static final int CUSTOM_TYPE_WATCH_NAME = 0x00;

    /**
     * This is the only custom code outside 0x00 to 0x03; its value is 21.
     */
    public static final int CUSTOM_TYPE_CHECK_FILE = 0x15;



}
