/*
 * Supplies Retrofit the same way: on each get, a Context from the provider goes to
 * AppModule.INSTANCE.provideRetrofit. A null result throws instead of being returned.
 */
package com.syrafen.wmpad.app;

import android.content.Context;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideRetrofitFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(contextProvider.get());
  }

  /**
   * This only wraps the constructor, so calling create and calling new give the same factory.
   */
  public static AppModule_ProvideRetrofitFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideRetrofitFactory(contextProvider);
  }

  public static Retrofit provideRetrofit(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRetrofit(context));
  }
}
