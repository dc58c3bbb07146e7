/*
 * STAND-IN for the FastBle library (com.clj.fastble), which no registry serves: written from this
 * project's callers (app.MApp, ui.bledtu.BleDtuActivity, 002_bledtu), only the members they use.
 * It scans through Android's Bluetooth LE API, so the host (Robolectric's Bluetooth shadows)
 * plays the radio.
 */
package com.clj.fastble.data;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

/** A device a scan saw. */
public class BleDevice {
    private final String name;

    /** The name the device advertises, else the one the system knows for it (may be null). */
    public BleDevice(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        String advertised = record == null ? null : record.getDeviceName();
        // FastBle's getName gives only the name the system knows, never the advertised one.
        this.name = advertised != null ? advertised : result.getDevice().getName();
    }

    public String getName() {
        return name;
    }
}
