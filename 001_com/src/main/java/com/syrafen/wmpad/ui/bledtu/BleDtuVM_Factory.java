/*
 * Builds BleDtuVM objects for Dagger from a DeviceBuz provider and a SerialDexManager provider.
 * The create method stores the providers, and get resolves both and calls the BleDtuVM
 * constructor, so every get returns a new BleDtuVM.
 */
package com.syrafen.wmpad.ui.bledtu;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleDtuVM_Factory implements Factory<BleDtuVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public BleDtuVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public BleDtuVM get() {
    // The providers are queried in constructor order on every call, and nothing is cached here.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static BleDtuVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new BleDtuVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  /**
   * Static path for building a BleDtuVM from instances already in hand, bypassing the providers.
   */
  public static BleDtuVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new BleDtuVM(deviceBuz, serialDexManager);
  }
}
