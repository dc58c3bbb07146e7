/*
 * Declares the one method through which a ResultActivity receives its injected fields.
 */
package com.syrafen.wmpad.ui.flow;

public interface ResultActivity_GeneratedInjector {
  void injectResultActivity(ResultActivity resultActivity);
}
