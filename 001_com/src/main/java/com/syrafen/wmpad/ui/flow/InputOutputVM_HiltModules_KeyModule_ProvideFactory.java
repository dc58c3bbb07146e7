/*
 * Exposes the InputOutputVM key string from KeyModule as a Dagger Factory, handing out one shared
 * stateless instance from create.
 */
package com.syrafen.wmpad.ui.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputOutputVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputOutputVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if the wrapped @Provides method returns null, but that method returns
    // a constant string.
    return Preconditions.checkNotNullFromProvides(InputOutputVM_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final InputOutputVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputOutputVM_HiltModules_KeyModule_ProvideFactory();
  }
}
