/*
 * Dagger factory that produces a SerialDexManager from a Context. get resolves the context
 * provider on each call and passes the result to newInstance, which runs the constructor. create
 * builds the factory around a given provider.
 */
package com.syrafen.wmpad.buz.dex;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SerialDexManager_Factory implements Factory<SerialDexManager> {
  private final Provider<Context> contextProvider;

  public SerialDexManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SerialDexManager get() {
    return newInstance(contextProvider.get());
  }

  public static SerialDexManager_Factory create(Provider<Context> contextProvider) {
    return new SerialDexManager_Factory(contextProvider);
  }

  public static SerialDexManager newInstance(Context context) {
    return new SerialDexManager(context);
  }
}
