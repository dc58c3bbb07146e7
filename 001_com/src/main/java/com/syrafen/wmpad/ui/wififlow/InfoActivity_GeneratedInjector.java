/*
 * Declares the method Hilt uses to inject dependencies into InfoActivity.
 */
package com.syrafen.wmpad.ui.wififlow;

public interface InfoActivity_GeneratedInjector {
  void injectInfoActivity(InfoActivity infoActivity);
}
