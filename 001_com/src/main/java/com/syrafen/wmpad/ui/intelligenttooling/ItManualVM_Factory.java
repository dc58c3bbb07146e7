/*
 * Supplies ItManualVM instances to Dagger. The factory keeps providers for DeviceBuz and
 * SerialDexManager. Each get() call pulls one value from each and hands both to newInstance.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItManualVM_Factory implements Factory<ItManualVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ItManualVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public ItManualVM get() {
    // DeviceBuz is resolved before SerialDexManager, matching the constructor's argument order. No
    // instance is retained, so every call returns a new ItManualVM.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static ItManualVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ItManualVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  public static ItManualVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    // Lets code that already holds both dependencies build the view model without providers.
    return new ItManualVM(deviceBuz, serialDexManager);
  }
}
