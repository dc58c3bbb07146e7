/*
 * Produces InfoVM objects for Dagger. get asks the DeviceBuz provider and the SerialDexManager
 * provider for one value each and passes them to newInstance in constructor order, DeviceBuz
 * first. Each call therefore constructs a new InfoVM. create builds a factory from the two
 * providers, and newInstance can also be called directly with ready-made objects.
 */
package com.syrafen.wmpad.ui.wififlow;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoVM_Factory implements Factory<InfoVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public InfoVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public InfoVM get() {
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static InfoVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new InfoVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  public static InfoVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new InfoVM(deviceBuz, serialDexManager);
  }
}
