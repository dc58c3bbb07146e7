/*
 * Declares the one method a DI component implements to run member injection on a WifiSetActivity.
 */
package com.syrafen.wmpad.ui;

public interface WifiSetActivity_GeneratedInjector {
  void injectWifiSetActivity(WifiSetActivity wifiSetActivity);
}
