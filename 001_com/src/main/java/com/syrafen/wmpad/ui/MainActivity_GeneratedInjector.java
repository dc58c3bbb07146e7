/*
 * Declares the one method a DI component implements to run member injection on a MainActivity.
 */
package com.syrafen.wmpad.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
