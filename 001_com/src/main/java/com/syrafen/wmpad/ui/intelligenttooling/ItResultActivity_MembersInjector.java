/*
 * Assigns an ItResultActivity's injected fields. It keeps providers for ToastUtils and
 * SerialDexManager, supplied through the constructor or create(). injectMembers reads one value
 * from each provider at call time and stores them on the activity, the base-class ToastUtils field
 * before SerialDexManager.
 */
package com.syrafen.wmpad.ui.intelligenttooling;

import com.syrafen.wmpad.base.BaseActivity_MembersInjector;
import com.syrafen.wmpad.buz.dex.SerialDexManager;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItResultActivity_MembersInjector implements MembersInjector<ItResultActivity> {
  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ItResultActivity_MembersInjector(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.toastUtilsProvider = toastUtilsProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  public static MembersInjector<ItResultActivity> create(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ItResultActivity_MembersInjector(toastUtilsProvider, serialDexManagerProvider);
  }

  @Override
  public void injectMembers(ItResultActivity instance) {
    // ToastUtils is assigned through the base injector's static helper, so this class never
    // touches that field directly.
    BaseActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectSerialDexManager(instance, serialDexManagerProvider.get());
  }

  public static void injectSerialDexManager(ItResultActivity instance,
      SerialDexManager serialDexManager) {
    // The field is written directly, so it must not be private and must be visible within this
    // package. Repeated injection overwrites the previous value.
    instance.serialDexManager = serialDexManager;
  }
}
