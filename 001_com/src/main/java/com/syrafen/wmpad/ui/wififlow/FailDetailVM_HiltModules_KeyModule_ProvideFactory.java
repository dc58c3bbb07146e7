/*
 * Exposes FailDetailVM's key string as a Dagger Factory. get delegates to the static provide,
 * which runs KeyModule.provide through Dagger's not-null check. create always hands back the same
 * instance, which a nested holder class creates lazily the first time it is used.
 */
package com.syrafen.wmpad.ui.wififlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FailDetailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FailDetailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FailDetailVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FailDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FailDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
