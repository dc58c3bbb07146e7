/*
 * Declares the one method that injects the fields of an ItFailDetailActivity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

public interface ItFailDetailActivity_GeneratedInjector {
  void injectItFailDetailActivity(ItFailDetailActivity itFailDetailActivity);
}
