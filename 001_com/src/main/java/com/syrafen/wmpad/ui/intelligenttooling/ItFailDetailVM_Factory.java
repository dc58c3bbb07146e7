/*
 * Builds ItFailDetailVM objects for Dagger. The factory stores a DeviceBuz provider, and each
 * get() passes that provider's current value to newInstance.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.buz.DeviceBuz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItFailDetailVM_Factory implements Factory<ItFailDetailVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  public ItFailDetailVM_Factory(Provider<DeviceBuz> deviceBuzProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
  }

  @Override
  public ItFailDetailVM get() {
    // Every call constructs a new view model; nothing is cached, so reuse is up to the caller.
    return newInstance(deviceBuzProvider.get());
  }

  public static ItFailDetailVM_Factory create(Provider<DeviceBuz> deviceBuzProvider) {
    return new ItFailDetailVM_Factory(deviceBuzProvider);
  }

  public static ItFailDetailVM newInstance(DeviceBuz deviceBuz) {
    // newInstance lets callers that already hold a DeviceBuz bypass the provider.
    return new ItFailDetailVM(deviceBuz);
  }
}
