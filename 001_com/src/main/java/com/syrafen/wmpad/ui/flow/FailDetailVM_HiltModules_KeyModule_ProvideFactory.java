/*
 * Presents FailDetailVM's key string from KeyModule as a Dagger Factory, shared through one lazily
 * created instance.
 */
package com.syrafen.wmpad.ui.flow;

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
    // The null check would throw on a null return from the @Provides method, but the wrapped
    // method returns a literal.
    return Preconditions.checkNotNullFromProvides(FailDetailVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final FailDetailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FailDetailVM_HiltModules_KeyModule_ProvideFactory();
  }
}
