/*
 * Builds ArticleRepository objects for Dagger's object graph from two providers held since
 * construction. Each get() asks the remote data store provider and then the shared preferences
 * manager provider for a value, and passes both to newInstance, which runs the ArticleRepository
 * constructor. create is the static way to wrap the two providers. newInstance can also be called
 * directly by code that already holds both dependencies.
 */
package com.ixdaro.ecommerce.repository.article;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleRepository_Factory implements Factory<ArticleRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  public ArticleRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public ArticleRepository get() {
    // Each call constructs a new repository. Whether callers share one instance depends on how the
    // graph scopes this binding, not on this method.
    return newInstance(remoteDataStoreProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static ArticleRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new ArticleRepository_Factory(remoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  public static ArticleRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    return new ArticleRepository(remoteDataStore, sharedPreferencesManager);
  }
}
