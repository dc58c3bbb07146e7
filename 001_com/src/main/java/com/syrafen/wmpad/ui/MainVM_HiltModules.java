/*
 * Adds MainVM to Hilt's ViewModel registry through two modules. One binds the class into a map
 * keyed by its fully qualified name, and the other contributes that name to the key set.
 */
package com.syrafen.wmpad.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainVM_HiltModules {
  private MainVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    @StringKey("com.syrafen.wmpad.ui.MainVM")
    public abstract ViewModel binds(MainVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.syrafen.wmpad.ui.MainVM";
    }
  }
}
