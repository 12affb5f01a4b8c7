/*
 * Supplies BiteSizedContentTagListRepository instances to Dagger from a single remote data store
 * provider. create wraps the provider, and get() resolves it anew on every call. The result goes
 * to newInstance, which invokes the repository constructor; newInstance also serves code that
 * already has a data store in hand.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentTagListRepository_Factory implements Factory<BiteSizedContentTagListRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public BiteSizedContentTagListRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public BiteSizedContentTagListRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static BiteSizedContentTagListRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new BiteSizedContentTagListRepository_Factory(remoteDataStoreProvider);
  }

  public static BiteSizedContentTagListRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new BiteSizedContentTagListRepository(remoteDataStore);
  }
}
