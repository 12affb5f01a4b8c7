/*
 * Creates GamificationTrackingRepository objects, each wired to a V2RemoteDataStore taken from the
 * provider when get() is called.
 */
package com.ixdaro.ecommerce.product.gamification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamificationTrackingRepository_Factory implements Factory<GamificationTrackingRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public GamificationTrackingRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public GamificationTrackingRepository get() {
    // Nothing is cached here, so every get() returns a new repository.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static GamificationTrackingRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new GamificationTrackingRepository_Factory(v2RemoteDataStoreProvider);
  }

  /**
   * Builds a repository from a data store already in hand, without touching the provider.
   */
  public static GamificationTrackingRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new GamificationTrackingRepository(v2RemoteDataStore);
  }
}
