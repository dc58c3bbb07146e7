/*
 * STAND-IN for the FastBle library (com.clj.fastble), which no registry serves: written from this
 * project's callers (app.MApp, ui.bledtu.BleDtuActivity, 002_bledtu), only the members they use.
 * It scans through Android's Bluetooth LE API, so the host (Robolectric's Bluetooth shadows)
 * plays the radio.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * What a scan reports, on the thread that drives it: whether it started, each new device, and
 * at its end every device seen.
 */
public abstract class BleScanCallback {
    /**
     * FastBle leaves onScanStarted and onScanning abstract; this stub gives both empty bodies.
     */
    public void onScanStarted(boolean success) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
