/*
 * Supplies BiteSizedContentDescriptionRepository instances to Dagger from one provider of the V2
 * remote data store. create wraps that provider, and get() pulls a data store from it on each
 * call. get() then hands the store to newInstance, which runs the repository constructor; callers
 * that already hold a data store can call newInstance directly.
 */
package com.ixdaro.ecommerce.repository.bitesizedcontent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiteSizedContentDescriptionRepository_Factory implements Factory<BiteSizedContentDescriptionRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public BiteSizedContentDescriptionRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public BiteSizedContentDescriptionRepository get() {
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static BiteSizedContentDescriptionRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new BiteSizedContentDescriptionRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static BiteSizedContentDescriptionRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new BiteSizedContentDescriptionRepository(v2RemoteDataStore);
  }
}
