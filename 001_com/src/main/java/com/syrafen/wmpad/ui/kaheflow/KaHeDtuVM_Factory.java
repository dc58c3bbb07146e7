/*
 * Builds KaHeDtuVM objects for Dagger from two providers, one for DeviceBuz and one for
 * SerialDexManager. Each get call pulls one value from each provider and passes them, in that
 * order, to newInstance, which calls the constructor, so every get yields a new view model. The
 * static create and newInstance let callers build the factory or the view model without going
 * through get.
 */
package com.syrafen.wmpad.ui.kaheflow;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KaHeDtuVM_Factory implements Factory<KaHeDtuVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public KaHeDtuVM_Factory(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public KaHeDtuVM get() {
    return newInstance(deviceBuzProvider.get(), serialDexManagerProvider.get());
  }

  public static KaHeDtuVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new KaHeDtuVM_Factory(deviceBuzProvider, serialDexManagerProvider);
  }

  /**
   * Argument order must match the KaHeDtuVM constructor: DeviceBuz first, then SerialDexManager.
   */
  public static KaHeDtuVM newInstance(DeviceBuz deviceBuz, SerialDexManager serialDexManager) {
    return new KaHeDtuVM(deviceBuz, serialDexManager);
  }
}
