/*
 * STAND-IN for the FastBle library (com.clj.fastble), which no registry serves: written from this
 * project's callers (app.MApp, ui.bledtu.BleDtuActivity, 002_bledtu), only the members they use.
 * It scans through Android's Bluetooth LE API, so the host (Robolectric's Bluetooth shadows)
 * plays the radio.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's one entry to Bluetooth: adapter state, and one LE scan at a time. A scan reports each
 * device once (by address) through onScanning and stops after the rule's timeout, or on
 * cancelScan, with onScanFinished and every device it saw.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private BluetoothAdapter bluetoothAdapter;
    private Handler handler;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BluetoothLeScanner scanner;
    private BleScanCallback bleScanCallback;
    private final Map<String, BleDevice> devices = new LinkedHashMap<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            found(result);
        }
    };

    private final Runnable scanTimeout = this::cancelScan;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        BluetoothManager bluetoothManager = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /**
     * Starts a scan, or answers onScanStarted(false) when one is running or Bluetooth is off.
     */
    public synchronized void scan(BleScanCallback callback) {
        BluetoothLeScanner leScanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanState == BleScanState.STATE_SCANNING || leScanner == null) {
            callback.onScanStarted(false);
            return;
        }
        devices.clear();
        scanner = leScanner;
        bleScanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        scanner.startScan(scanCallback);
        callback.onScanStarted(true);
        // A timeout of zero or less posts the stop at once, so the scan ends right away; FastBle
        // instead scans without a time limit then.
        handler.postDelayed(scanTimeout, scanRuleConfig.getScanTimeOut());
    }

    public synchronized void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        handler.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        scanner.stopScan(scanCallback);
        bleScanCallback.onScanFinished(new ArrayList<>(devices.values()));
    }

    private synchronized void found(ScanResult result) {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        String address = result.getDevice().getAddress();
        if (!devices.containsKey(address)) {
            BleDevice bleDevice = new BleDevice(result);
            devices.put(address, bleDevice);
            bleScanCallback.onScanning(bleDevice);
        }
    }
}
