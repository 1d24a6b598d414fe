package com.quavovik.electronic.api.bluetooth;

/**
 * A device that must be upgraded before use, kept by BluetoothHelper under its address.
 */
public class NeedUpdateDevice {
}
