/*
 * Dagger factory for ReferralDashboardViewModel that injects three dependencies through the
 * constructor: shared preferences, the app repository and the remote data store. get resolves all
 * three providers each time it is called and passes the results, in that order, to newInstance.
 * newInstance can also be called directly with ready-made arguments.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralDashboardViewModel_Factory implements Factory<ReferralDashboardViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ReferralDashboardViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public ReferralDashboardViewModel get() {
    // Providers are read at call time rather than when the factory is built, so the factory can
    // exist before its dependencies are ready.
    return newInstance(mPrefsProvider.get(), appRepositoryProvider.get(), v2RemoteDataStoreProvider.get());
  }

  public static ReferralDashboardViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ReferralDashboardViewModel_Factory(mPrefsProvider, appRepositoryProvider, v2RemoteDataStoreProvider);
  }

  /**
   * The argument order matches the view model constructor: preferences, then repository, then
   * remote data store.
   */
  public static ReferralDashboardViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.data.AppRepository appRepository, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new ReferralDashboardViewModel(mPrefs, appRepository, v2RemoteDataStore);
  }
}
