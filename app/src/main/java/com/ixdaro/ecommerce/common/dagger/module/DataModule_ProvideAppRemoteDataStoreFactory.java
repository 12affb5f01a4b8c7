/*
 * Dagger factory for DataModule's AppRemoteDataStore, which the module builds with no
 * dependencies. get() goes through provideInstance to proxyProvideAppRemoteDataStore, which calls
 * provideAppRemoteDataStore again each time.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideAppRemoteDataStoreFactory implements Factory<AppRemoteDataStore> {
  private final DataModule module;

  public DataModule_ProvideAppRemoteDataStoreFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AppRemoteDataStore get() {
    return provideInstance(module);
  }

  public static DataModule_ProvideAppRemoteDataStoreFactory create(DataModule module) {
    return new DataModule_ProvideAppRemoteDataStoreFactory(module);
  }

  public static AppRemoteDataStore provideInstance(DataModule module) {
    return proxyProvideAppRemoteDataStore(module);
  }

  public static AppRemoteDataStore proxyProvideAppRemoteDataStore(DataModule instance) {
    // A null store from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppRemoteDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
