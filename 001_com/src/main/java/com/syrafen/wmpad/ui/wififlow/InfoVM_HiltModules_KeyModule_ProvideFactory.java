/*
 * Returns InfoVM's key string to Dagger. Both get and provide pass KeyModule.provide through
 * Dagger's not-null check. create returns a single shared instance that a nested holder class
 * initialises on first access.
 */
package com.syrafen.wmpad.ui.wififlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InfoVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InfoVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InfoVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new InfoVM_HiltModules_KeyModule_ProvideFactory();
  }
}
