/*
 * Supplies InputOutputVM objects to Dagger from a DeviceBuz provider and a SerialDexManager
 * provider. On each get the factory takes one value from each provider and forwards them to
 * newInstance, which invokes the constructor with DeviceBuz first, so no view model is reused
 * between calls. create wraps the providers in a new factory, and newInstance builds a view model
 * from objects already at hand.
 */
package com.syrafen.wmpad.ui.wififlow;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputOutputVM_Factory implements Factory<InputOutputVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public InputOutputVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public InputOutputVM get() {
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static InputOutputVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new InputOutputVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  public static InputOutputVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new InputOutputVM(deviceBuz, serialDexManager);
  }
}
