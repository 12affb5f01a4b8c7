/*
 * Creates a PromoCodeRepo from a single remote data store. get() resolves the Provider and passes
 * the result to newInstance, the only place the repository's constructor is called. create()
 * simply wraps the constructor.
 */
package com.ixdaro.ecommerce.product.cart2.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoCodeRepo_Factory implements Factory<PromoCodeRepo> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PromoCodeRepo_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public PromoCodeRepo get() {
    // Each call builds a new repository, because the factory caches nothing. Any sharing of the
    // data store is up to the Provider.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static PromoCodeRepo_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PromoCodeRepo_Factory(v2RemoteDataStoreProvider);
  }

  public static PromoCodeRepo newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new PromoCodeRepo(v2RemoteDataStore);
  }
}
