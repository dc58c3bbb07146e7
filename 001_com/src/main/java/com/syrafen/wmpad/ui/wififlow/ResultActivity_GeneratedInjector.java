/*
 * Declares the method Hilt uses to inject dependencies into ResultActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface ResultActivity_GeneratedInjector {
  void injectResultActivity(ResultActivity resultActivity);
}
