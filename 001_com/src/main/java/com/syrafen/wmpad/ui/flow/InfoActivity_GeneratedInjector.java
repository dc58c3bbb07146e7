/*
 * Declares the one method a DI component implements to run member injection on an InfoActivity.
 */
package com.syrafen.wmpad.ui.flow;

public interface InfoActivity_GeneratedInjector {
  void injectInfoActivity(InfoActivity infoActivity);
}
