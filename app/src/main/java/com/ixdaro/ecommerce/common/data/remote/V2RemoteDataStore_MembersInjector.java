/*
 * Fills six fields of a V2RemoteDataStore from six Providers. The constructor or create keeps the
 * providers, and injectMembers asks each one for a value and passes it to the matching static
 * inject method, which writes one field. The static methods can also be called alone to set a
 * single field. Two fields share the AppLocalDataStore type and three share
 * SharedPreferencesManager, yet each has its own provider.
 */
package com.ixdaro.ecommerce.common.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class V2RemoteDataStore_MembersInjector implements MembersInjector<V2RemoteDataStore> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> localDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  /**
   * This has the same type as localDataStoreProvider but is a separate provider. The two fields
   * get the same object only if both providers return it.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPrefsManagerProvider;

  /**
   * This is the third separate SharedPreferencesManager provider, and it feeds mPrefs.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public V2RemoteDataStore_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> localDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPrefsManagerProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.localDataStoreProvider = localDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.gsonProvider = gsonProvider;
    this.appLocalDataStoreProvider = appLocalDataStoreProvider;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  /**
   * This static factory matches the constructor argument for argument. The six providers must be
   * passed in this order, because several share a type and a swap would still compile.
   */
  public static MembersInjector<V2RemoteDataStore> create(Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> localDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPrefsManagerProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new V2RemoteDataStore_MembersInjector(localDataStoreProvider, sharedPreferencesManagerProvider, gsonProvider, appLocalDataStoreProvider, sharedPrefsManagerProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(V2RemoteDataStore instance) {
    // Each call asks every provider again, in field order, and passes values on without a null
    // check. A provider that returns null leaves that field null.
    injectLocalDataStore(instance, localDataStoreProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAppLocalDataStore(instance, appLocalDataStoreProvider.get());
    injectSharedPrefsManager(instance, sharedPrefsManagerProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectLocalDataStore(V2RemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.AppLocalDataStore localDataStore) {
    // This assigns the field directly, so the field on V2RemoteDataStore must be visible from this
    // package.
    instance.localDataStore = localDataStore;
  }

  public static void injectSharedPreferencesManager(V2RemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectGson(V2RemoteDataStore instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectAppLocalDataStore(V2RemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.AppLocalDataStore appLocalDataStore) {
    instance.appLocalDataStore = appLocalDataStore;
  }

  public static void injectSharedPrefsManager(V2RemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPrefsManager) {
    instance.sharedPrefsManager = sharedPrefsManager;
  }

  public static void injectMPrefs(V2RemoteDataStore instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
