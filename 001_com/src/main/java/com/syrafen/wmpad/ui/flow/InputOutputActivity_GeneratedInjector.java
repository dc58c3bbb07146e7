/*
 * Declares the one method a DI component implements to run member injection on an
 * InputOutputActivity.
 */
package com.syrafen.wmpad.ui.flow;

public interface InputOutputActivity_GeneratedInjector {
  void injectInputOutputActivity(InputOutputActivity inputOutputActivity);
}
