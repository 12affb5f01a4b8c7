/*
 * Dagger factory that builds a GetCartUseCase from three providers: preferences, remote data store
 * and remote config. Each get() asks every provider for a value and constructs a new use case,
 * with no caching here. Whether instances are reused depends on what the providers return.
 */
package com.ixdaro.ecommerce.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCartUseCase_Factory implements Factory<GetCartUseCase> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public GetCartUseCase_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public GetCartUseCase get() {
    // Arguments are evaluated left to right, so preferences are fetched first. If a provider
    // throws, the later ones are not asked and no use case is built.
    return newInstance(mPrefsProvider.get(), v2RemoteDataStoreProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static GetCartUseCase_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new GetCartUseCase_Factory(mPrefsProvider, v2RemoteDataStoreProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Builds directly from ready values and skips the providers, for callers that already hold the
   * three dependencies.
   */
  public static GetCartUseCase newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    return new GetCartUseCase(mPrefs, v2RemoteDataStore, firebaseRemoteConfig);
  }
}
