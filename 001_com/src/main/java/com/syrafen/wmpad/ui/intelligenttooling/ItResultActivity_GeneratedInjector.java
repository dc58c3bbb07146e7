/*
 * Declares the one method that injects the fields of an ItResultActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

public interface ItResultActivity_GeneratedInjector {
  void injectItResultActivity(ItResultActivity itResultActivity);
}
