/*
 * Places FailDetailVM in Hilt's ViewModel registry. BindsModule maps it under its full class name,
 * and KeyModule contributes that same name to the key set.
 */
package com.syrafen.wmpad.ui.flow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FailDetailVM_HiltModules {
  private FailDetailVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key, including the flow subpackage, must match KeyModule.provide exactly, or the two
     * entries stop referring to the same ViewModel.
     */
    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.syrafen.wmpad.ui.flow.FailDetailVM")
    public abstract ViewModel binds(FailDetailVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.syrafen.wmpad.ui.flow.FailDetailVM";
    }
  }
}
