/*
 * Builds a DailyTipRepository on demand. get takes a V2RemoteDataStore from the held provider and
 * passes it through newInstance to the constructor. create wraps the provider, and newInstance
 * serves callers holding a store.
 */
package com.ixdaro.ecommerce.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyTipRepository_Factory implements Factory<DailyTipRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public DailyTipRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public DailyTipRepository get() {
    // A new repository is constructed on every call, whatever the provider's scope.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static DailyTipRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new DailyTipRepository_Factory(remoteDataStoreProvider);
  }

  public static DailyTipRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new DailyTipRepository(remoteDataStore);
  }
}
