/*
 * Builds ShareToAppsViewModel objects for Dagger from a V2RemoteDataStore provider and a
 * SharedPreferencesManager provider, the same pair CreditGlammPoints_Factory uses. get() delegates
 * to newShareToAppsViewModel, which calls each provider once per invocation and passes the two
 * results to the constructor. Two get() calls therefore give two distinct view models, whose
 * arguments may or may not be shared depending on the providers.
 */
package com.ixdaro.ecommerce.common;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareToAppsViewModel_Factory implements Factory<ShareToAppsViewModel> {
  private final Provider<V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ShareToAppsViewModel_Factory(Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ShareToAppsViewModel get() {
    return newShareToAppsViewModel(remoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Static shortcut for the constructor that only keeps the providers; neither is asked for a
   * value until get() runs.
   */
  public static ShareToAppsViewModel_Factory create(
      Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ShareToAppsViewModel_Factory(remoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  public static ShareToAppsViewModel newShareToAppsViewModel(
      Provider<V2RemoteDataStore> remoteDataStoreProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ShareToAppsViewModel(remoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get());
  }
}
