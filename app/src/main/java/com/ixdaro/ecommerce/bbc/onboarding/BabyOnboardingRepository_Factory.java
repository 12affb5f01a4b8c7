/*
 * Builds the baby-onboarding repository for Dagger from two providers. There is no member
 * injection, so the constructor receives everything the repository gets from the graph.
 */
package com.ixdaro.ecommerce.bbc.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyOnboardingRepository_Factory implements Factory<BabyOnboardingRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public BabyOnboardingRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.prefsProvider = prefsProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public BabyOnboardingRepository get() {
    // Both providers are asked on each call, and newInstance then builds a separate repository.
    // Any sharing comes from how this factory is bound, not from the factory itself.
    return newInstance(prefsProvider.get(), remoteDataStoreProvider.get());
  }

  public static BabyOnboardingRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new BabyOnboardingRepository_Factory(prefsProvider, remoteDataStoreProvider);
  }

  public static BabyOnboardingRepository newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager prefs, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    // The argument order must match the constructor: preferences first, then the remote data
    // store.
    return new BabyOnboardingRepository(prefs, remoteDataStore);
  }
}
