/*
 * Exposes BleDtuVM's key string from KeyModule as a Dagger Factory, with one shared instance
 * handed out by create.
 */
package com.syrafen.wmpad.ui.bledtu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleDtuVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BleDtuVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if the wrapped method returns null, which cannot happen here because
    // that method returns a literal.
    return Preconditions.checkNotNullFromProvides(BleDtuVM_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating INSTANCE until create is first called.
   */
  private static final class InstanceHolder {
    private static final BleDtuVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BleDtuVM_HiltModules_KeyModule_ProvideFactory();
  }
}
