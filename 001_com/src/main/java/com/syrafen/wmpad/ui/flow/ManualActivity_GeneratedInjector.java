/*
 * Declares the one method a DI component implements to run member injection on a ManualActivity.
 */
package com.syrafen.wmpad.ui.flow;

public interface ManualActivity_GeneratedInjector {
  void injectManualActivity(ManualActivity manualActivity);
}
