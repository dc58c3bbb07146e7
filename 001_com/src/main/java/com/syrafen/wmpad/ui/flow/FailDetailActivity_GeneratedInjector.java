/*
 * Declares the one method a DI component implements to run member injection on a
 * FailDetailActivity.
 */
package com.syrafen.wmpad.ui.flow;

public interface FailDetailActivity_GeneratedInjector {
  void injectFailDetailActivity(FailDetailActivity failDetailActivity);
}
