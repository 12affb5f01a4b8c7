/*
 * Builds a CancelOrderViewModel for Dagger. The remote data store and preferences manager go to
 * its constructor, then Gson is written into its BaseViewModel field. Every get asks all three
 * providers and returns a new view model.
 */
package com.ixdaro.ecommerce.product.orders.cancelorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderViewModel_Factory implements Factory<CancelOrderViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  /**
   * Used only for the Gson step after construction.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public CancelOrderViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CancelOrderViewModel get() {
    // Construction comes before Gson, so code that runs while the view model is built cannot see
    // Gson.
    CancelOrderViewModel instance = newInstance(remoteDataStoreProvider.get(), mPrefsProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static CancelOrderViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new CancelOrderViewModel_Factory(remoteDataStoreProvider, mPrefsProvider, gsonProvider);
  }

  /**
   * Skips the Gson step that get performs.
   */
  public static CancelOrderViewModel newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new CancelOrderViewModel(remoteDataStore, mPrefs);
  }
}
