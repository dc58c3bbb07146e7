/*
 * Injects an ItStartActivity's fields from two stored providers, one for ToastUtils and one for
 * SerialDexManager. injectMembers fetches a value from each provider when it runs and writes them
 * in turn, starting with the field inherited from the base activity.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.base.BaseActivity_MembersInjector;
import com.syrafen.wmpad.buz.dex.SerialDexManager;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItStartActivity_MembersInjector implements MembersInjector<ItStartActivity> {
  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ItStartActivity_MembersInjector(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.toastUtilsProvider = toastUtilsProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  public static MembersInjector<ItStartActivity> create(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ItStartActivity_MembersInjector(toastUtilsProvider, serialDexManagerProvider);
  }

  @Override
  public void injectMembers(ItStartActivity instance) {
    // The inherited ToastUtils field is set by the base injector's helper.
    BaseActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectSerialDexManager(instance, serialDexManagerProvider.get());
  }

  public static void injectSerialDexManager(ItStartActivity instance,
      SerialDexManager serialDexManager) {
    // Plain field assignment needs package-level access to the field. A second call replaces the
    // earlier value.
    instance.serialDexManager = serialDexManager;
  }
}
