/*
 * Declares the method Hilt uses to inject dependencies into ManualActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface ManualActivity_GeneratedInjector {
  void injectManualActivity(ManualActivity manualActivity);
}
