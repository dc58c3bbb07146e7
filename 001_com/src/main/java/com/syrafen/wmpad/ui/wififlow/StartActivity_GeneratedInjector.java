/*
 * Declares the method Hilt uses to inject dependencies into StartActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
