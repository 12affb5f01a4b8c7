/*
 * Builds CollectionDetailsRepository objects for Dagger. Each one gets the V2RemoteDataStore that
 * the stored Provider returns at the moment get() is called.
 */
package com.ixdaro.ecommerce.product.collection.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDetailsRepository_Factory implements Factory<CollectionDetailsRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public CollectionDetailsRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public CollectionDetailsRepository get() {
    // Each call builds a new repository and asks the provider again rather than reusing an earlier
    // data store.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static CollectionDetailsRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new CollectionDetailsRepository_Factory(remoteDataStoreProvider);
  }

  /**
   * Builds the repository straight from a data store the caller already holds, bypassing the
   * provider.
   */
  public static CollectionDetailsRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new CollectionDetailsRepository(remoteDataStore);
  }
}
