// Stand-in for BluetoothKit (com.inuker.bluetooth.library), written from the app's calls: only what it uses.
package com.inuker.bluetooth.library.connect.options;

/** How hard to try connecting: retries and timeouts. */
public class BleConnectOptions {
    public final int connectRetry;
    public final int connectTimeout;

    private BleConnectOptions(Builder b) {
        this.connectRetry = b.connectRetry;
        this.connectTimeout = b.connectTimeout;
    }

    public static class Builder {
        private int connectRetry;
        private int connectTimeout = 30000;

        public Builder setConnectRetry(int retry) {
            this.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeoutMs) {
            this.connectTimeout = timeoutMs;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeoutMs) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
