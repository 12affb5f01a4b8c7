/*
 * Builds a PTDashboardRepository on demand. get takes a V2RemoteDataStore from the held provider
 * and hands it to newInstance, which calls the constructor. create wraps a provider in a factory,
 * and newInstance serves callers that already hold a store.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTDashboardRepository_Factory implements Factory<PTDashboardRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PTDashboardRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public PTDashboardRepository get() {
    // Each call asks the provider again and always constructs a new repository; whether the store
    // is shared depends on the provider's scope.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static PTDashboardRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PTDashboardRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static PTDashboardRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new PTDashboardRepository(v2RemoteDataStore);
  }
}
