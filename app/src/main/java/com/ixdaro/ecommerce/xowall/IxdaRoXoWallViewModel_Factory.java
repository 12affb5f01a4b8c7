/*
 * Builds an IxdaRoXoWallViewModel from six Providers. get pulls five of them into the constructor
 * through newInstance, in the order page repository, remote config, preferences manager, user
 * database, remote data store. It then fetches Gson and writes it in with
 * BaseViewModel_MembersInjector.injectGson. The constructor and create only store the Providers,
 * so nothing is fetched until get is called, and each call to get returns a new view model.
 */
package com.ixdaro.ecommerce.xowall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IxdaRoXoWallViewModel_Factory implements Factory<IxdaRoXoWallViewModel> {
  private final Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> pageRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsManagerProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> databaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  /**
   * Unlike the other five, Gson is not a constructor argument; it is set on the finished instance.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public IxdaRoXoWallViewModel_Factory(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> pageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsManagerProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> databaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.databaseProvider = databaseProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IxdaRoXoWallViewModel get() {
    // Java evaluates the Provider.get arguments left to right, so if one throws, the later ones
    // never run and no view model is built.
    IxdaRoXoWallViewModel instance = newInstance(pageRepositoryProvider.get(), remoteConfigProvider.get(), prefsManagerProvider.get(), databaseProvider.get(), remoteDataStoreProvider.get());
    // Until this line the view model's gson field is unset, so code in its constructor cannot rely
    // on it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static IxdaRoXoWallViewModel_Factory create(Provider<com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository> pageRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsManagerProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> databaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new IxdaRoXoWallViewModel_Factory(pageRepositoryProvider, remoteConfigProvider, prefsManagerProvider, databaseProvider, remoteDataStoreProvider, gsonProvider);
  }

  /**
   * Takes the five constructor values directly; a view model built here lacks Gson unless
   * injectGson is called afterwards.
   */
  public static IxdaRoXoWallViewModel newInstance(com.ixdaro.ecommerce.repository.personalizedpage.PersonalizedPageRepository pageRepository, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager prefsManager, com.ixdaro.ecommerce.userdb.UserDatabase database, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new IxdaRoXoWallViewModel(pageRepository, remoteConfig, prefsManager, database, remoteDataStore);
  }
}
