/*
 * Dagger factory for DeviceBuz. get asks the ApiService provider for the dependency on every call
 * and passes it to newInstance, which runs the DeviceBuz constructor. create and newInstance are
 * static entry points for building the factory or the object directly.
 */
package com.syrafen.wmpad.buz;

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
public final class DeviceBuz_Factory implements Factory<DeviceBuz> {
  private final Provider<ApiService> apiServiceProvider;

  public DeviceBuz_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceBuz get() {
    return newInstance(apiServiceProvider.get());
  }

  public static DeviceBuz_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DeviceBuz_Factory(apiServiceProvider);
  }

  public static DeviceBuz newInstance(ApiService apiService) {
    return new DeviceBuz(apiService);
  }
}
