/*
 * Creates FailDetailVM objects for Dagger from a single DeviceBuz provider. get fetches a
 * DeviceBuz and passes it to newInstance, which calls the constructor, so each call returns a new
 * view model. The static create wraps a provider in a new factory.
 */
package com.syrafen.wmpad.ui.wififlow;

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

  public static FailDetailVM newInstance(DeviceBuz deviceBuz) {
    return new FailDetailVM(deviceBuz);
  }
}
