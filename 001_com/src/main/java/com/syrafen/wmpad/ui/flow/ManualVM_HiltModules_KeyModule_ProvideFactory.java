/*
 * Hands Dagger the ManualVM key string as a Factory; create() returns one shared instance, and
 * get() simply delegates to provide().
 */
package com.syrafen.wmpad.ui.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManualVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManualVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing key fails
    // here instead of later.
    return Preconditions.checkNotNullFromProvides(ManualVM_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManualVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManualVM_HiltModules_KeyModule_ProvideFactory();
  }
}
