/*
 * Builds WifiVM objects from a single Context provider. Each get call resolves the provider and
 * constructs a new WifiVM.
 */
package com.syrafen.wmpad.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiVM_Factory implements Factory<WifiVM> {
  private final Provider<Context> applicationProvider;

  public WifiVM_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiVM get() {
    return newInstance(applicationProvider.get());
  }

  public static WifiVM_Factory create(Provider<Context> applicationProvider) {
    return new WifiVM_Factory(applicationProvider);
  }

  /**
   * The parameter is named application, but whatever Context the provider supplies is passed
   * straight to WifiVM.
   */
  public static WifiVM newInstance(Context application) {
    return new WifiVM(application);
  }
}
