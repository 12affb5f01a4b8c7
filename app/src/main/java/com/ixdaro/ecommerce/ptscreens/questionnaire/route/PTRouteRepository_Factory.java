/*
 * Builds a PTRouteRepository on demand. get takes a V2RemoteDataStore from the held provider and
 * passes it through newInstance to the constructor. create wraps the provider, and newInstance
 * serves callers holding a store.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTRouteRepository_Factory implements Factory<PTRouteRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PTRouteRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public PTRouteRepository get() {
    // A new repository is constructed on every call; whether the store is shared depends on the
    // provider.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static PTRouteRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PTRouteRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static PTRouteRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new PTRouteRepository(v2RemoteDataStore);
  }
}
