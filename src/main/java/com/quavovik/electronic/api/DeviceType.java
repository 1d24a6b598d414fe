/*
 * Integer codes naming each kind of device the API tells apart; each value is a fixed constant,
 * referenced by name.
 */
package com.quavovik.electronic.api;

public class DeviceType {
    public static final int DEVICE_TYPE_SOUNDBOX = 0;
    public static final int DEVICE_TYPE_CHARGING_BIN = 1;
    public static final int DEVICE_TYPE_TWS_HEADSET_V1 = 2;
    public static final int DEVICE_TYPE_TWS_HEADSET_V2 = 3;
    public static final int DEVICE_TYPE_SOUND_CARD = 4;
    public static final int DEVICE_TYPE_WATCH = 5;
    public static final int DEVICE_TYPE_TMWATCH = 102;
}
