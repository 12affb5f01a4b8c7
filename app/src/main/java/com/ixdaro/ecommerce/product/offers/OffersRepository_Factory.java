/*
 * Builds OffersRepository instances for Dagger by passing the remote data store and the shared
 * preferences manager to its constructor. Each dependency is taken from its provider at call time.
 */
package com.ixdaro.ecommerce.product.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepository_Factory implements Factory<OffersRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public OffersRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public OffersRepository get() {
    // Each get builds a new repository; any reuse comes from how the binding is scoped.
    return newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static OffersRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new OffersRepository_Factory(v2RemoteDataStoreProvider, mPrefsProvider);
  }

  /**
   * Arguments go in the constructor's order: data store first, then preferences.
   */
  public static OffersRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new OffersRepository(v2RemoteDataStore, mPrefs);
  }
}
