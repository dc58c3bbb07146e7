/*
 * Fills the injectable fields of a ResultActivity that already exists. injectMembers first sets
 * the ToastUtils field through BaseActivity_MembersInjector, then assigns the SerialDexManager
 * field directly. It draws a value from each provider on every call. create builds an injector
 * from the two providers, and the static injectSerialDexManager sets just that one field.
 */
package com.syrafen.wmpad.ui.wififlow;

import com.syrafen.wmpad.base.BaseActivity_MembersInjector;
import com.syrafen.wmpad.buz.dex.SerialDexManager;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<ToastUtils> toastUtilsProvider;

  private final Provider<SerialDexManager> serialDexManagerProvider;

  public ResultActivity_MembersInjector(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    this.toastUtilsProvider = toastUtilsProvider;
    this.serialDexManagerProvider = serialDexManagerProvider;
  }

  public static MembersInjector<ResultActivity> create(Provider<ToastUtils> toastUtilsProvider,
      Provider<SerialDexManager> serialDexManagerProvider) {
    return new ResultActivity_MembersInjector(toastUtilsProvider, serialDexManagerProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // The base-class field goes first, followed by this class's own field. Each value comes fresh
    // from its provider on every injectMembers call.
    BaseActivity_MembersInjector.injectToastUtils(instance, toastUtilsProvider.get());
    injectSerialDexManager(instance, serialDexManagerProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so serialDexManager must be visible within
   * this package.
   */
  public static void injectSerialDexManager(ResultActivity instance,
      SerialDexManager serialDexManager) {
    instance.serialDexManager = serialDexManager;
  }
}
