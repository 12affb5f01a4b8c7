/*
 * Fills three fields of an existing BlogSearchViewModel: the remote data store, the
 * shared-preferences manager held in mPrefs, and the remote config. create keeps one Provider for
 * each. injectMembers takes a value from each of the three and passes it to its own static setter,
 * which writes the field directly.
 */
package com.ixdaro.ecommerce.product.blogsearch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogSearchViewModel_MembersInjector implements MembersInjector<BlogSearchViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public BlogSearchViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<BlogSearchViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    return new BlogSearchViewModel_MembersInjector(v2RemoteDataStoreProvider, mPrefsProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(BlogSearchViewModel instance) {
    // The three fields are set one after another in this order, each from a fresh get, so nothing
    // in the view model should read them before injectMembers returns.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectV2RemoteDataStore(BlogSearchViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectMPrefs(BlogSearchViewModel instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  /**
   * Each static setter can also set one field alone, for example to put a stub remote config into
   * a view model under test.
   */
  public static void injectRemoteConfig(BlogSearchViewModel instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
