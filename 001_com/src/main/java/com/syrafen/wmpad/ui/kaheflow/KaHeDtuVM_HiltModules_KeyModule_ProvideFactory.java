/*
 * Hands KaHeDtuVM's key string to Dagger. Both get and the static provide return
 * KeyModule.provide's value after Dagger's not-null check. create always returns one shared
 * instance held in a nested holder class, which the JVM initialises only on first use.
 */
package com.syrafen.wmpad.ui.kaheflow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KaHeDtuVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KaHeDtuVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KaHeDtuVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final KaHeDtuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new KaHeDtuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
