/*
 * Builds InputOutputVM objects for Dagger using a DeviceBuz provider and a SerialDexManager
 * provider. The create method wraps them, and each get resolves both providers and constructs a
 * new InputOutputVM, so no instance is reused.
 */
package com.syrafen.wmpad.ui.flow;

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
    // The DeviceBuz is fetched before the SerialDexManager to match the constructor. Sharing
    // between calls depends on the providers' scopes.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static InputOutputVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new InputOutputVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  /**
   * Static builder for code that already holds both dependencies and needs no providers.
   */
  public static InputOutputVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new InputOutputVM(deviceBuz, serialDexManager);
  }
}
