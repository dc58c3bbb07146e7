/*
 * Declares the method Hilt uses to inject dependencies into InputOutputActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface InputOutputActivity_GeneratedInjector {
  void injectInputOutputActivity(InputOutputActivity inputOutputActivity);
}
