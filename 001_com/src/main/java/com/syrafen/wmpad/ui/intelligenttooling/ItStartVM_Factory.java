/*
 * Produces ItStartVM instances for Dagger. The factory stores a DeviceBuz provider and a
 * SerialDexManager provider, the latter in serialDexProvider. Each get() resolves both and passes
 * them to newInstance.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItStartVM_Factory implements Factory<ItStartVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexProvider;

  public ItStartVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexProvider = serialDexProvider;
  }

  @Override
  public ItStartVM get() {
    // The order, DeviceBuz then SerialDexManager, follows the ItStartVM constructor. A new object
    // is returned on every call.
    return newInstance(deviceBuzProvider.get(), serialDexProvider.get());
  }

  public static ItStartVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexProvider) {
    return new ItStartVM_Factory(deviceBuzProvider, serialDexProvider);
  }

  public static ItStartVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexProvider) {
    // The parameter named serialDexProvider holds a SerialDexManager value, not a provider.
    return new ItStartVM(deviceBuz, serialDexProvider);
  }
}
