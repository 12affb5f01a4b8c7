/*
 * Supplies a LiveDataCallAdapterFactory by calling a no-argument DataModule method, so the factory
 * needs no providers. create stores only the module, and get() goes straight through
 * provideInstance to the null-checked proxy, building a new value on each call.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.utility.livedatautil.LiveDataCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for LiveDataCallAdapterFactory; the doubled "Factory" comes from Dagger appending
 * it to the method name.
 */
public final class DataModule_ProvidesLiveDataCallAdapterFactoryFactory implements Factory<LiveDataCallAdapterFactory> {
  /**
   * The only state; get() reads it on every call, and no built adapter factory is kept.
   */
  private final DataModule module;

  public DataModule_ProvidesLiveDataCallAdapterFactoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public LiveDataCallAdapterFactory get() {
    return provideInstance(module);
  }

  public static DataModule_ProvidesLiveDataCallAdapterFactoryFactory create(DataModule module) {
    return new DataModule_ProvidesLiveDataCallAdapterFactoryFactory(module);
  }

  /**
   * There are no dependencies to resolve, so this only forwards the module to the proxy.
   */
  public static LiveDataCallAdapterFactory provideInstance(DataModule module) {
    return proxyProvideLiveDataCallAdapterFactory(module);
  }

  public static LiveDataCallAdapterFactory proxyProvideLiveDataCallAdapterFactory(DataModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLiveDataCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
