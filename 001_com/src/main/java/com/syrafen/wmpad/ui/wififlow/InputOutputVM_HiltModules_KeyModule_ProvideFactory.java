/*
 * Makes InputOutputVM's key string available as a Dagger Factory. get calls the static provide,
 * which checks that KeyModule.provide did not return null before returning it. create always
 * returns one instance, which a nested holder class builds lazily the first time it is touched.
 */
package com.syrafen.wmpad.ui.wififlow;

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
    return Preconditions.checkNotNullFromProvides(InputOutputVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InputOutputVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputOutputVM_HiltModules_KeyModule_ProvideFactory();
  }
}
