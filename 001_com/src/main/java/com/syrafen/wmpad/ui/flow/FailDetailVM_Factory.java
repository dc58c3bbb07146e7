/*
 * Builds FailDetailVM objects from a single DeviceBuz provider. Each get resolves that provider
 * and passes the result to a new FailDetailVM.
 */
package com.syrafen.wmpad.ui.flow;

import com.syrafen.wmpad.buz.DeviceBuz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailDetailVM_Factory implements Factory<FailDetailVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  public FailDetailVM_Factory(Provider<DeviceBuz> deviceBuzProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
  }

  @Override
  public FailDetailVM get() {
    return newInstance(deviceBuzProvider.get());
  }

  public static FailDetailVM_Factory create(Provider<DeviceBuz> deviceBuzProvider) {
    return new FailDetailVM_Factory(deviceBuzProvider);
  }

  /**
   * Static constructor path for callers that already hold a DeviceBuz.
   */
  public static FailDetailVM newInstance(DeviceBuz deviceBuz) {
    return new FailDetailVM(deviceBuz);
  }
}
