/*
 * Builds ManualVM objects for Dagger from providers of DeviceBuz and SerialDexManager. get draws
 * one value from each provider and passes both to newInstance, which calls the constructor in that
 * order, so each get creates a separate ManualVM. The static create and newInstance allow building
 * either the factory or the view model without an existing factory.
 */
package com.syrafen.wmpad.ui.wififlow;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualVM_Factory implements Factory<ManualVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ManualVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public ManualVM get() {
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static ManualVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ManualVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  public static ManualVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new ManualVM(deviceBuz, serialDexManager);
  }
}
