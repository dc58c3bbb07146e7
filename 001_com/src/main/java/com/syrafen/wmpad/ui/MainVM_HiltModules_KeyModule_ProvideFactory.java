/*
 * Exposes the String from MainVM_HiltModules.KeyModule.provide() as a Dagger Factory; get and
 * provide return the same value.
 */
package com.syrafen.wmpad.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the MainVM key string.
 */
public final class MainVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Routes through the static provide, so both paths share one null check.
    return provide();
  }

  public static MainVM_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at call time if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(MainVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVM_HiltModules_KeyModule_ProvideFactory();
  }
}
