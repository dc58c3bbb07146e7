/*
 * Builds MainVM objects for Dagger by drawing a DeviceBuz, a ToastUtils and a SerialDexManager
 * from stored providers and passing them to the MainVM constructor. The create method only wraps
 * the providers, and each get resolves all three and returns a new MainVM.
 */
package com.syrafen.wmpad.ui;

import com.syrafen.wmpad.buz.DeviceBuz;
import com.syrafen.wmpad.buz.dex.SerialDexManager;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<DeviceBuz> deviceBuzProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public MainVM_Factory(Provider<DeviceBuz> deviceBuzProvider, Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.deviceBuzProvider = deviceBuzProvider;
    this.toastUtilsProvider = toastUtilsProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  @Override
  public MainVM get() {
    // The argument order here must match the MainVM constructor's parameter order. The provider
    // scopes decide whether the dependencies are shared across calls.
    return newInstance(deviceBuzProvider.get(), toastUtilsProvider.get(), serialDexManagerProvider.get());
  }

  public static MainVM_Factory create(Provider<DeviceBuz> deviceBuzProvider,
      Provider<ToastUtils> toastUtilsProvider, Provider<SerialDexManager> serialDexManagerProvider) {
    return new MainVM_Factory(deviceBuzProvider, toastUtilsProvider, serialDexManagerProvider);
  }

  /**
   * Static entry point for building a MainVM directly from dependencies that have already been
   * resolved.
   */
  public static MainVM newInstance(DeviceBuz deviceBuz, ToastUtils toastUtils,
      SerialDexManager serialDexManager) {
    return new MainVM(deviceBuz, toastUtils, serialDexManager);
  }
}
