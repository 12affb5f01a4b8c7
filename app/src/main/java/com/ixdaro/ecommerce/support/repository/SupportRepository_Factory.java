/*
 * Builds the support repository from the remote data store through its constructor. get resolves
 * the provider on each call, so each call yields a new repository with its own subscription
 * container.
 */
package com.ixdaro.ecommerce.support.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public SupportRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public SupportRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static SupportRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new SupportRepository_Factory(remoteDataStoreProvider);
  }

  /**
   * Builds directly from a data store already at hand.
   */
  public static SupportRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new SupportRepository(remoteDataStore);
  }
}
