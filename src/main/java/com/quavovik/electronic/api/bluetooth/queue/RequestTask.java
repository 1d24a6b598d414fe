/*
 * Describes one queued BLE write: the target device addresses, the payload, a delay, the service
 * and characteristic UUIDs, and an optional completion callback. There are no setters, and outside
 * this package instances can only be made through the nested Builder. WriteQueue builds one task
 * per chunk and reads the fields back in its execute loop.
 */
package com.quavovik.electronic.api.bluetooth.queue;

import com.quavovik.electronic.api.bluetooth.interfaces.OnWriteDataCallback;

import java.util.UUID;

public class RequestTask {
    private String[] devices;
    private byte[] data;
    private long delay;
    private UUID serviceUUID;
    private UUID characteristicUUID;
    private OnWriteDataCallback mCallback;

    /**
     * The arrays are stored by reference, so later changes to them show through getDevices and
     * getData.
     */
    RequestTask(String[] devices, byte[] data, long delay, UUID serviceUUID, UUID characteristicUUID, OnWriteDataCallback callback) {
        this.devices = devices;
        this.data = data;
        this.delay = delay;
        this.serviceUUID = serviceUUID;
        this.characteristicUUID = characteristicUUID;
        this.mCallback = callback;
    }

    public String[] getDevices() {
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
        private String[] devices;
        private byte[] data;
        /**
         * A built task has a delay of 10 unless delay() is called.
         */
        private long delay = 10;
        private UUID serviceUUID;
        private UUID characteristicUUID;
        private OnWriteDataCallback mCallback;

        /**
         * Varargs, so one address becomes a one-element array; calling it with no arguments gives
         * an empty array, and the task then writes to no device.
         */
        public Builder devices(String... devices) {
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

        /**
         * Nothing is checked here: fields that were never set stay null, and a null device array
         * makes WriteQueue.execute throw NullPointerException when it loops over it.
         */
        public RequestTask build() {
            return new RequestTask(devices, data, delay, serviceUUID, characteristicUUID, mCallback);
        }
    }
}
