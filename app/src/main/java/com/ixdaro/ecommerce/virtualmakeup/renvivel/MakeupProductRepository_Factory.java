/*
 * Supplies MakeupProductRepository built around a V2RemoteDataStore; MakeupProductUseCase takes
 * that repository as its only constructor argument.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeupProductRepository_Factory implements Factory<MakeupProductRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public MakeupProductRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public MakeupProductRepository get() {
    // The store provider is read on each get, and every call returns a new repository; whether the
    // store itself is shared depends on that provider.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static MakeupProductRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new MakeupProductRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static MakeupProductRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new MakeupProductRepository(v2RemoteDataStore);
  }
}
