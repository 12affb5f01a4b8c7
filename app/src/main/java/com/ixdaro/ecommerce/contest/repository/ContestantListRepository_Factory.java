/*
 * Supplies ContestantListRepository instances by taking a V2RemoteDataStore from its provider and
 * passing it to the constructor. get() builds a new repository on each call, and newInstance does
 * the same for a store passed in directly.
 */
package com.ixdaro.ecommerce.contest.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestantListRepository_Factory implements Factory<ContestantListRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ContestantListRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public ContestantListRepository get() {
    // A fresh data store value is requested from the provider on every get(), not cached here.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static ContestantListRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ContestantListRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static ContestantListRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new ContestantListRepository(v2RemoteDataStore);
  }
}
