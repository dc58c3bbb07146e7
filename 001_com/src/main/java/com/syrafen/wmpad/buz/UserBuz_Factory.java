/*
 * Dagger factory for UserBuz, which needs an ApiService and an application Context. get resolves
 * both providers on each call and forwards the results to newInstance, which invokes the
 * constructor. The static create wraps the two providers, and newInstance can be called directly
 * when both dependencies are already at hand.
 */
package com.syrafen.wmpad.buz;

import android.content.Context;

import com.syrafen.wmpad.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserBuz_Factory implements Factory<UserBuz> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> applicationProvider;

  public UserBuz_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Context> applicationProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserBuz get() {
    // The argument order must match the constructor: ApiService first, then Context.
    return newInstance(apiServiceProvider.get(), applicationProvider.get());
  }

  public static UserBuz_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Context> applicationProvider) {
    return new UserBuz_Factory(apiServiceProvider, applicationProvider);
  }

  public static UserBuz newInstance(ApiService apiService, Context application) {
    return new UserBuz(apiService, application);
  }
}
