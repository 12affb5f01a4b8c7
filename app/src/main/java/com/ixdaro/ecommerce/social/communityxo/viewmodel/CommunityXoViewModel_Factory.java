/*
 * Builds the community view model by passing all four of its dependencies to the constructor:
 * repository, remote data store, shared preferences manager and Gson. get resolves each provider
 * in that order and calls newInstance. create wraps the providers for the component, and
 * newInstance builds directly from resolved objects. Unlike factories that set Gson afterwards, no
 * field write follows construction here.
 */
package com.ixdaro.ecommerce.social.communityxo.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityXoViewModel_Factory implements Factory<CommunityXoViewModel> {
  /**
   * One provider per constructor parameter, kept in parameter order.
   */
  private final Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public CommunityXoViewModel_Factory(Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.communityXoRepositoryProvider = communityXoRepositoryProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommunityXoViewModel get() {
    // Each get resolves all four providers again and calls new, so every call yields a fresh view
    // model. Whether its dependencies are shared depends on the provider bindings.
    return newInstance(communityXoRepositoryProvider.get(), v2RemoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get(), gsonProvider.get());
  }

  public static CommunityXoViewModel_Factory create(Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new CommunityXoViewModel_Factory(communityXoRepositoryProvider, v2RemoteDataStoreProvider, sharedPreferencesManagerProvider, gsonProvider);
  }

  /**
   * Usable without providers, for example with objects built by hand.
   */
  public static CommunityXoViewModel newInstance(com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository communityXoRepository, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager, com.google.gson.Gson gson) {
    return new CommunityXoViewModel(communityXoRepository, v2RemoteDataStore, sharedPreferencesManager, gson);
  }
}
