/*
 * Builds a PTSettingRepository from a remote data store and a SharedPreferencesManager. get pulls
 * one value from each stored provider and passes both, store first, to newInstance, which calls
 * the constructor. create wraps the two providers, and newInstance suits callers that already hold
 * both objects.
 */
package com.ixdaro.ecommerce.ptscreens.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTSettingRepository_Factory implements Factory<PTSettingRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public PTSettingRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public PTSettingRepository get() {
    // Every call constructs a new repository; sharing of its dependencies depends on the
    // providers' scopes.
    return newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static PTSettingRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new PTSettingRepository_Factory(v2RemoteDataStoreProvider, mPrefsProvider);
  }

  public static PTSettingRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new PTSettingRepository(v2RemoteDataStore, mPrefs);
  }
}
