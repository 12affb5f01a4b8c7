/*
 * Builds a PreOrderViewModel from three providers: app repository, shared preferences manager and
 * remote data store, all held from construction. Each get() asks every provider once and passes
 * the three results, in that order, to the view model's constructor through newInstance. No state
 * is shared between calls beyond the providers themselves, so whether two view models share a
 * dependency depends on how each provider is bound.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreOrderViewModel_Factory implements Factory<PreOrderViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PreOrderViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public PreOrderViewModel get() {
    // The argument order here must match newInstance and the view model's constructor. Swapping
    // the providers would not compile only where the types differ, and all three types differ
    // here.
    return newInstance(appRepositoryProvider.get(), mPrefsProvider.get(), v2RemoteDataStoreProvider.get());
  }

  public static PreOrderViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PreOrderViewModel_Factory(appRepositoryProvider, mPrefsProvider, v2RemoteDataStoreProvider);
  }

  /**
   * Lets callers build the view model directly from dependencies they already hold, bypassing the
   * providers.
   */
  public static PreOrderViewModel newInstance(com.ixdaro.ecommerce.common.data.AppRepository appRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new PreOrderViewModel(appRepository, mPrefs, v2RemoteDataStore);
  }
}
