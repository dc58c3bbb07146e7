/*
 * Declares the one method a DI component implements to run member injection on a BleDtuActivity.
 */
package com.syrafen.wmpad.ui.bledtu;

public interface BleDtuActivity_GeneratedInjector {
  void injectBleDtuActivity(BleDtuActivity bleDtuActivity);
}
