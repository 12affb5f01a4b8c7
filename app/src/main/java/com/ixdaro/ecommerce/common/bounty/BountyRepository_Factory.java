/*
 * Builds a BountyRepository on each get() call by taking a V2RemoteDataStore from the stored
 * Provider and passing it to the constructor. newInstance skips the Provider, so callers that
 * already hold a data store can build a repository from it.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BountyRepository_Factory implements Factory<BountyRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public BountyRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public BountyRepository get() {
    // A new repository is created on every call; any sharing must come from the scope that wraps
    // this factory.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static BountyRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new BountyRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static BountyRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new BountyRepository(v2RemoteDataStore);
  }
}
