/*
 * Holds one watch's state for the device screens and carries it between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: address, name, status, battery, charging as a byte, gamer id, then the BluetoothDevice.
 * Changing one side without the other misaligns every later field. Apart from unparcelling, name
 * only changes inside setConnectedDevice, so it stays null until a device that reports a name is
 * attached.
 */
package com.quavovik.electronic.ui.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's watch as the device screens show it: address, name, connection status (a
 * BluetoothProfile STATE_ value), battery, charging and the bound game account.
 */
public class DeviceRecord implements Parcelable {
    private String address;
    private String name;
    private int status;
    private int battery;
    private boolean charging;
    private String gamerId;
    private BluetoothDevice connectedDevice;

    public DeviceRecord() {
    }

    protected DeviceRecord(Parcel in) {
        address = in.readString();
        name = in.readString();
        status = in.readInt();
        battery = in.readInt();
        // Charging travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        charging = in.readByte() != 0;
        gamerId = in.readString();
        // The device is read with BluetoothDevice's own class loader, as the counterpart of
        // writeParcelable below. A device written as null reads back as null.
        connectedDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
    }

    /**
     * Android looks this static field up by name to rebuild records from a Parcel. It only
     * forwards to the Parcel constructor and allocates arrays.
     */
    public static final Creator<DeviceRecord> CREATOR = new Creator<DeviceRecord>() {
        @Override
        public DeviceRecord createFromParcel(Parcel in) {
            return new DeviceRecord(in);
        }

        @Override
        public DeviceRecord[] newArray(int size) {
            return new DeviceRecord[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The name the watch reported when it connected; null before that.
     */
    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Also takes the device's name, when the device reports one.
     */
    public void setConnectedDevice(BluetoothDevice connectedDevice) {
        this.connectedDevice = connectedDevice;
        // A null device clears the reference but keeps the name already held.
        if (connectedDevice != null) {
            try {
                // getName can throw SecurityException when the app lacks the Bluetooth permission;
                // the catch below keeps the old name in that case.
                String deviceName = connectedDevice.getName();
                // A device that reports no name does not overwrite a name already held, so a
                // reconnect without a name keeps the earlier one.
                if (deviceName != null) name = deviceName;
            } catch (SecurityException ignored) {
                // no Bluetooth permission: the name stays as it was
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeInt(status);
        dest.writeInt(battery);
        dest.writeByte((byte) (charging ? 1 : 0));
        dest.writeString(gamerId);
        // The flags are passed through so the device writes itself under the same conditions as
        // this record.
        dest.writeParcelable(connectedDevice, flags);
    }
}
