/*
 * Creates an ExchangeProductViewModel for Dagger in two steps. The remote data store, the
 * preferences manager and the remote config go to its constructor, and Gson is then written to a
 * BaseViewModel field. Every get asks all four providers again.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeProductViewModel_Factory implements Factory<ExchangeProductViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Held only to feed the Gson injection after construction, not the constructor.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public ExchangeProductViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ExchangeProductViewModel get() {
    // The constructor runs first and Gson second, so code run during construction sees no Gson. A
    // throwing Gson provider means the built instance is never returned.
    ExchangeProductViewModel instance = newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get(), firebaseRemoteConfigProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ExchangeProductViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ExchangeProductViewModel_Factory(v2RemoteDataStoreProvider, mPrefsProvider, firebaseRemoteConfigProvider, gsonProvider);
  }

  /**
   * Builds without the Gson step taken in get.
   */
  public static ExchangeProductViewModel newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    return new ExchangeProductViewModel(v2RemoteDataStore, mPrefs, firebaseRemoteConfig);
  }
}
