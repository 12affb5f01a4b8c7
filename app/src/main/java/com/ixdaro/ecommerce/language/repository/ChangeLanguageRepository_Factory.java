/*
 * Dagger factory for ChangeLanguageRepository. get() takes a V2RemoteDataStore from the provider
 * and constructs a new repository each time, and newInstance does the same from a store the caller
 * supplies.
 */
package com.ixdaro.ecommerce.language.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageRepository_Factory implements Factory<ChangeLanguageRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public ChangeLanguageRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public ChangeLanguageRepository get() {
    // Nothing is cached here, so two calls give two repositories even when the provider returns
    // the same store.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static ChangeLanguageRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new ChangeLanguageRepository_Factory(remoteDataStoreProvider);
  }

  public static ChangeLanguageRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new ChangeLanguageRepository(remoteDataStore);
  }
}
