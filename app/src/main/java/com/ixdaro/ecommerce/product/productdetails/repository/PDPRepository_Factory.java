/*
 * Builds a PDPRepository by asking the remote data store provider once per get() and passing the
 * store to the constructor through newInstance. create and newInstance offer provider-based and
 * direct construction.
 */
package com.ixdaro.ecommerce.product.productdetails.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDPRepository_Factory implements Factory<PDPRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public PDPRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public PDPRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static PDPRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new PDPRepository_Factory(remoteDataStoreProvider);
  }

  public static PDPRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new PDPRepository(remoteDataStore);
  }
}
