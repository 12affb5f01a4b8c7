/*
 * Creates ShadeSelectionRepository from a V2RemoteDataStore taken from the held Provider. No
 * BaseViewModel field is injected afterwards. Each get() constructs a new repository.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadeSelectionRepository_Factory implements Factory<ShadeSelectionRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ShadeSelectionRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public ShadeSelectionRepository get() {
    // The data store is the repository's only constructor dependency.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static ShadeSelectionRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ShadeSelectionRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static ShadeSelectionRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new ShadeSelectionRepository(v2RemoteDataStore);
  }
}
