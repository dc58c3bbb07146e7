/*
 * Declares the hook Hilt uses to inject dependencies into FailDetailActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface FailDetailActivity_GeneratedInjector {
  void injectFailDetailActivity(FailDetailActivity failDetailActivity);
}
