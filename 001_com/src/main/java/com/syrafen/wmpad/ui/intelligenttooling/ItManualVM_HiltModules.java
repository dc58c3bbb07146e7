/*
 * Makes ItManualVM reachable through Hilt's view-model lookup. BindsModule places it in a
 * ViewModel map under its class-name string. KeyModule adds that string to the matching key set.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ItManualVM_HiltModules {
  private ItManualVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey text must match KeyModule.provide's return value exactly, or the two
     * registrations disagree.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.syrafen.wmpad.ui.intelligenttooling.ItManualVM")
    public abstract ViewModel binds(ItManualVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.syrafen.wmpad.ui.intelligenttooling.ItManualVM";
    }
  }
}
