/*
 * Dagger factory that builds an AddV2ProductToCartUsecase by constructor injection. On every get
 * call it pulls a remote data store and a shared preferences manager from their providers. The
 * providers are stored at construction and not resolved there, so any sharing of instances comes
 * from the providers' own scope.
 */
package com.ixdaro.ecommerce.product.productdetails.v2files;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddV2ProductToCartUsecase_Factory implements Factory<AddV2ProductToCartUsecase> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> preferencesProvider;

  public AddV2ProductToCartUsecase_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> preferencesProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AddV2ProductToCartUsecase get() {
    // Arguments are passed in constructor order: the remote data store first, then the
    // preferences.
    return newInstance(remoteDataStoreProvider.get(), preferencesProvider.get());
  }

  public static AddV2ProductToCartUsecase_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> preferencesProvider) {
    return new AddV2ProductToCartUsecase_Factory(remoteDataStoreProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers, so a caller can build the use case from dependencies it already holds.
   */
  public static AddV2ProductToCartUsecase newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager preferences) {
    return new AddV2ProductToCartUsecase(remoteDataStore, preferences);
  }
}
