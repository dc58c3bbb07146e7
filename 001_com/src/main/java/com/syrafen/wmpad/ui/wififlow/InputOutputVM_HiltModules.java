/*
 * Registers InputOutputVM with Hilt's ViewModel support. BindsModule places the instance in a map
 * under its full class name, and KeyModule contributes that same name to a key set. Private
 * constructors keep both outer classes from being instantiated.
 */
package com.syrafen.wmpad.ui.wififlow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InputOutputVM_HiltModules {
  private InputOutputVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to KeyModule.provide's string so both registrations name the same
     * class.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.syrafen.wmpad.ui.wififlow.InputOutputVM")
    public abstract ViewModel binds(InputOutputVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
        return "com.syrafen.wmpad.ui.wififlow.InputOutputVM";
    }
  }
}
