/*
 * STAND-IN for the FastBle library (com.clj.fastble), which no registry serves: written from this
 * project's callers (app.MApp, ui.bledtu.BleDtuActivity, 002_bledtu), only the members they use.
 * It scans through Android's Bluetooth LE API, so the host (Robolectric's Bluetooth shadows)
 * plays the radio.
 */
package com.clj.fastble.data;

/** Whether BleManager is scanning. */
public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
