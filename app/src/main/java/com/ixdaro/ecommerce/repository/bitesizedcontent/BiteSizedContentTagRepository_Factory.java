/*
 * Supplies BiteSizedContentTagRepository instances to Dagger from a single remote data store
 * provider. create wraps the provider, and every get() resolves it and passes the store to
 * newInstance. newInstance runs the repository constructor and can be called on its own.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagRepository_Factory implements Factory<BiteSizedContentTagRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public BiteSizedContentTagRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public BiteSizedContentTagRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static BiteSizedContentTagRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new BiteSizedContentTagRepository_Factory(remoteDataStoreProvider);
  }

  public static BiteSizedContentTagRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new BiteSizedContentTagRepository(remoteDataStore);
  }
}
