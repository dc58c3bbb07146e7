/*
 * Creates ItInfoVM objects for Dagger from two stored providers, one for DeviceBuz and one for
 * SerialDexManager. get() resolves both providers on each call and passes the values to
 * newInstance, which invokes the constructor.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItInfoVM_Factory implements Factory<ItInfoVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ItInfoVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public ItInfoVM get() {
    // Provider values are fetched in the constructor's parameter order: DeviceBuz first, then
    // SerialDexManager. Each call yields a new ItInfoVM.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static ItInfoVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ItInfoVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  public static ItInfoVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    // Usable directly when both dependencies are already in hand.
    return new ItInfoVM(deviceBuz, serialDexManager);
  }
}
