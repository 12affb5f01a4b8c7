/*
 * Builds the community repository by constructor injection from three providers: shared
 * preferences, the remote data store and the CreditGlammPoints object. get resolves all three and
 * passes them to newInstance. Callers that already hold the three objects can call newInstance
 * themselves; create only wraps the providers.
 */
package com.ixdaro.ecommerce.social.communityxo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityXoRepository_Factory implements Factory<CommunityXoRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider;

  public CommunityXoRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.creditGlammPointsProvider = creditGlammPointsProvider;
  }

  @Override
  public CommunityXoRepository get() {
    // Arguments are evaluated left to right, so the preferences provider runs first. A provider
    // that throws stops the build before the constructor runs.
    return newInstance(mPrefsProvider.get(), v2RemoteDataStoreProvider.get(), creditGlammPointsProvider.get());
  }

  /**
   * Wraps the providers without calling them, so dependency lookup waits until get.
   */
  public static CommunityXoRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    return new CommunityXoRepository_Factory(mPrefsProvider, v2RemoteDataStoreProvider, creditGlammPointsProvider);
  }

  public static CommunityXoRepository newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.CreditGlammPoints creditGlammPoints) {
    return new CommunityXoRepository(mPrefs, v2RemoteDataStore, creditGlammPoints);
  }
}
