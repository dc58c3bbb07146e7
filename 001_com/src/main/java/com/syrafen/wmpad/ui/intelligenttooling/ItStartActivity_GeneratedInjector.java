/*
 * Declares the one method that injects the fields of an ItStartActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

public interface ItStartActivity_GeneratedInjector {
  void injectItStartActivity(ItStartActivity itStartActivity);
}
