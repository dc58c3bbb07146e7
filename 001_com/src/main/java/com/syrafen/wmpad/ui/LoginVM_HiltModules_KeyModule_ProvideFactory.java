/*
 * Returns the String from LoginVM_HiltModules.KeyModule.provide() to Dagger as a Factory, with a
 * null check at call time.
 */
package com.syrafen.wmpad.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LoginVM key string.
 */
public final class LoginVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so a Provider user and a direct caller get the same null
    // check.
    return provide();
  }

  public static LoginVM_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at call time if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(LoginVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginVM_HiltModules_KeyModule_ProvideFactory();
  }
}
