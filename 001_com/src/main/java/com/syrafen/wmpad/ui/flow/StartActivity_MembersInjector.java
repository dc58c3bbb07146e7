/*
 * Populates a StartActivity's injected fields from two stored providers. The two providers supply
 * ToastUtils and SerialDexManager. injectMembers asks each provider for a value when it runs,
 * rather than at construction, and assigns the results in a fixed order.
 */
package com.syrafen.wmpad.ui.flow;

import com.syrafen.wmpad.base.BaseActivity_MembersInjector;
import com.syrafen.wmpad.buz.dex.SerialDexManager;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public StartActivity_MembersInjector(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.toastUtilsProvider = toastUtilsProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  public static MembersInjector<StartActivity> create(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new StartActivity_MembersInjector(toastUtilsProvider, serialDexManagerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The ToastUtils field is set through the base activity's injector rather than assigned
    // directly here.
    BaseActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectSerialDexManager(instance, serialDexManagerProvider.get());
  }

  public static void injectSerialDexManager(StartActivity instance,
      SerialDexManager serialDexManager) {
    // Direct assignment requires the field to be visible from this package. A later call
    // overwrites the earlier value.
    instance.serialDexManager = serialDexManager;
  }
}
