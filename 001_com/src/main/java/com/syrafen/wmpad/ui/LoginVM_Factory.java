/*
 * Builds LoginVM objects for Dagger by reading an Application, a UserBuz and a ToastUtils from
 * three providers and handing them to the LoginVM constructor. The create method only stores the
 * providers, and get resolves them, so each get call returns a new LoginVM.
 */
package com.syrafen.wmpad.ui;

import android.app.Application;

import com.syrafen.wmpad.buz.UserBuz;
import com.syrafen.wmpad.utils.ToastUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginVM_Factory implements Factory<LoginVM> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserBuz> userBuzProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public LoginVM_Factory(Provider<Application> applicationProvider,
      Provider<UserBuz> userBuzProvider, Provider<ToastUtils> toastUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.userBuzProvider = userBuzProvider;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public LoginVM get() {
    // The providers are read in constructor-argument order. Whether two LoginVMs share a UserBuz
    // or ToastUtils depends on how those providers are scoped.
    return newInstance(applicationProvider.get(), userBuzProvider.get(), toastUtilsProvider.get());
  }

  public static LoginVM_Factory create(Provider<Application> applicationProvider,
      Provider<UserBuz> userBuzProvider, Provider<ToastUtils> toastUtilsProvider) {
    return new LoginVM_Factory(applicationProvider, userBuzProvider, toastUtilsProvider);
  }

  /**
   * Being static, this lets code that already holds the three dependencies build a LoginVM without
   * any providers.
   */
  public static LoginVM newInstance(Application application, UserBuz userBuz,
      ToastUtils toastUtils) {
    return new LoginVM(application, userBuz, toastUtils);
  }
}
