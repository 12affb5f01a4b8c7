/*
 * Builds CreditGlammPoints objects for Dagger from two providers, one for V2RemoteDataStore and
 * one for SharedPreferencesManager, both held from construction onward. Each get() goes through
 * newCreditGlammPoints, which asks each provider once and passes the results to the constructor,
 * so every call yields a new CreditGlammPoints. Whether the two arguments are shared between calls
 * is up to the providers.
 */
package com.ixdaro.ecommerce.common;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditGlammPoints_Factory implements Factory<CreditGlammPoints> {
  private final Provider<V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public CreditGlammPoints_Factory(Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public CreditGlammPoints get() {
    return newCreditGlammPoints(remoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static shortcut for the constructor; the providers are stored, not called, so nothing is
   * resolved until get().
   */
  public static CreditGlammPoints_Factory create(
      Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CreditGlammPoints_Factory(remoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  public static CreditGlammPoints newCreditGlammPoints(
      Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new CreditGlammPoints(remoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get());
  }
}
