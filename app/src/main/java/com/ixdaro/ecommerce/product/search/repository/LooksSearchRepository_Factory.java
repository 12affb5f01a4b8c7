/*
 * Builds a LooksSearchRepository around a remote data store taken from a provider. Each get call
 * pulls a store and constructs a fresh repository through newInstance. The static create wires the
 * factory to its provider, and newInstance builds a repository straight from a store the caller
 * already holds.
 */
package com.ixdaro.ecommerce.product.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LooksSearchRepository_Factory implements Factory<LooksSearchRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public LooksSearchRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public LooksSearchRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static LooksSearchRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new LooksSearchRepository_Factory(remoteDataStoreProvider);
  }

  public static LooksSearchRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new LooksSearchRepository(remoteDataStore);
  }
}
