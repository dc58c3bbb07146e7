/*
 * Declares the single method through which Hilt injects dependencies into a KaHeDtuActivity.
 */
package com.syrafen.wmpad.ui.kaheflow;

public interface KaHeDtuActivity_GeneratedInjector {
  void injectKaHeDtuActivity(KaHeDtuActivity kaHeDtuActivity);
}
