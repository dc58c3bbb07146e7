/*
 * Declares the one method that injects the fields of an ItManualActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

public interface ItManualActivity_GeneratedInjector {
  void injectItManualActivity(ItManualActivity itManualActivity);
}
