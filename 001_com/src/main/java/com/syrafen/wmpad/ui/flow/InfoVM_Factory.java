/*
 * Builds InfoVM objects for Dagger from stored DeviceBuz and SerialDexManager providers. The
 * create method only captures the providers, and get resolves both and returns a new InfoVM on
 * each call.
 */
package com.syrafen.wmpad.ui.flow;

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
    // Arguments are passed in the InfoVM constructor's parameter order. How shared they are across
    // calls depends on the providers' scopes.
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static InfoVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new InfoVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  /**
   * Static way to build an InfoVM when the DeviceBuz and SerialDexManager are already resolved.
   */
  public static InfoVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new InfoVM(deviceBuz, serialDexManager);
  }
}
