/*
 * Dagger members injector that fills BaseActivity's toastUtils field. injectMembers asks the
 * provider for a ToastUtils on every call and passes it to the static injectToastUtils, which does
 * the field assignment. injectToastUtils can also be called directly with an instance already at
 * hand.
 */
package com.syrafen.wmpad.base;

import com.syrafen.wmpad.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ToastUtils> toastUtilsProvider;

  public BaseActivity_MembersInjector(Provider<ToastUtils> toastUtilsProvider) {
    this.toastUtilsProvider = toastUtilsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ToastUtils> toastUtilsProvider) {
    return new BaseActivity_MembersInjector(toastUtilsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectToastUtils(instance, toastUtilsProvider.get());
  }

  public static void injectToastUtils(BaseActivity instance, ToastUtils toastUtils) {
    instance.toastUtils = toastUtils;
  }
}
