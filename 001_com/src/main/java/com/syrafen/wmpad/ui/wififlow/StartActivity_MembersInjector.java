/*
 * Fills the injectable fields of a StartActivity that already exists. injectMembers sets
 * ToastUtils through BaseActivity_MembersInjector and then sets SerialDexManager directly on the
 * instance. It asks both providers for a value on every call. create builds the injector from the
 * providers.
 */
package com.syrafen.wmpad.ui.wififlow;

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
    // The inherited field is set before the activity's own field, and each value is requested
    // again from its provider on every call.
    BaseActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectSerialDexManager(instance, serialDexManagerProvider.get());
  }

  /**
   * This method can set the field on its own, apart from injectMembers. It assigns the argument
   * directly without checking for null.
   */
  public static void injectSerialDexManager(StartActivity instance,
      SerialDexManager serialDexManager) {
    instance.serialDexManager = serialDexManager;
  }
}
