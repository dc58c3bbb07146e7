/*
 * Declares the one method through which a StartActivity receives its injected fields.
 */
package com.syrafen.wmpad.ui.flow;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
