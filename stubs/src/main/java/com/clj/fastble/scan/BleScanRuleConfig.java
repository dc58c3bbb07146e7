/*
 * STAND-IN for the FastBle library (com.clj.fastble), which no registry serves: written from this
 * project's callers (app.MApp, ui.bledtu.BleDtuActivity, 002_bledtu), only the members they use.
 * It scans through Android's Bluetooth LE API, so the host (Robolectric's Bluetooth shadows)
 * plays the radio.
 */
package com.clj.fastble.scan;

/**
 * How BleManager scans: the scan stops by itself after scanTimeOut ms (10 s unless set).
 * autoConnect is kept as given: this stand-in only scans and never connects.
 */
public class BleScanRuleConfig {
    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(Builder builder) {
        this.autoConnect = builder.autoConnect;
        this.scanTimeOut = builder.scanTimeOut;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            this.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(this);
        }
    }
}
