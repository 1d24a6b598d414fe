/*
 * Holds one write: the target devices, the payload, the service and characteristic UUIDs, the
 * pause to keep after sending, and an optional result callback. It is created through Builder,
 * whose build passes its fields straight to the package-private constructor without checks. The
 * queue worker consumes it and sleeps getDelay milliseconds after running it.
 */
package com.clj.fastble.queue;

import com.clj.fastble.data.BleDevice;

import java.util.UUID;

public class RequestTask {

    private BleDevice[] devices;

    private byte[] data;
    private long delay;

    private UUID serviceUUID;

    private UUID characteristicUUID;

    private OnWriteDataCallback mCallback;

    RequestTask(BleDevice[] devices, byte[] data, long delay, UUID serviceUUID, UUID characteristicUUID, OnWriteDataCallback callback) {
        // Arrays are stored as given, not copied, so changing them after build changes what is
        // sent.
        this.devices = devices;
        this.data = data;
        this.delay = delay;
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.mCallback = callback;
    }

    public BleDevice[] getDevices() {
        return devices;
    }

    public byte[] getData() {
        return data;
    }

    public long getDelay() {
        return delay;
    }

    public UUID getServiceUUID() {
        return serviceUUID;
    }

    public UUID getCharacteristicUUID() {
        return characteristicUUID;
    }

    public OnWriteDataCallback getCallback() {
        return mCallback;
    }

    public static final class Builder {

        private BleDevice[] devices;

        private byte[] data;
        /**
         * Milliseconds to wait after this write when the caller never calls delay.
         */
        private long delay = 500;

        private UUID serviceUUID;

        private UUID characteristicUUID;

        private OnWriteDataCallback mCallback;

        /**
         * Varargs, so this takes one device or several; WriteQueue.execute iterates this array, so
         * it must not be left null.
         */
        public Builder devices(BleDevice... devices) {
            this.devices = devices;
            return this;
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder delay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder serviceUUID(UUID serviceUUID) {
            this.serviceUUID = serviceUUID;
            return this;
        }

        public Builder characteristicUUID(UUID characteristicUUID) {
            this.characteristicUUID = characteristicUUID;
            return this;
        }

        public Builder writeDataCallback(OnWriteDataCallback callback) {
            this.mCallback = callback;
            return this;
        }

        public RequestTask build() {
            return new RequestTask(devices, data, delay, serviceUUID, characteristicUUID, mCallback);
        }

    }

}
