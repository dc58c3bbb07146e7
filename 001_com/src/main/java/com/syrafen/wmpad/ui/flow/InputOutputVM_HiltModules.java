/*
 * Registers InputOutputVM with Hilt's ViewModel lookup. BindsModule puts it into the ViewModel map
 * under its fully qualified class name, and KeyModule adds that same name to the key set.
 */
package com.syrafen.wmpad.ui.flow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputOutputVM_HiltModules {
  private InputOutputVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the KeyModule.provide string, including the flow
     * subpackage.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.syrafen.wmpad.ui.flow.InputOutputVM")
    public abstract ViewModel binds(InputOutputVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.syrafen.wmpad.ui.flow.InputOutputVM";
    }
  }
}
