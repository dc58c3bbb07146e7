/*
 * Builds ManualVM objects for Dagger from stored DeviceBuz and SerialDexManager providers. The
 * create method only keeps the providers, and get resolves both and passes them to the ManualVM
 * constructor, returning a new object each call.
 */
package com.syrafen.wmpad.ui.flow;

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
    // The providers are resolved fresh on each call in constructor order, and this class caches
    // nothing.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static ManualVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ManualVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  /**
   * Static entry for building a ManualVM directly from resolved dependencies.
   */
  public static ManualVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new ManualVM(deviceBuz, serialDexManager);
  }
}
