/*
 * Declares the one method that injects the fields of an ItInfoActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

public interface ItInfoActivity_GeneratedInjector {
  void injectItInfoActivity(ItInfoActivity itInfoActivity);
}
