package com.syrafen.wmpad.ui;

/**
 * Declares the one method a DI component implements to run member injection on a LoginActivity.
 */
public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
