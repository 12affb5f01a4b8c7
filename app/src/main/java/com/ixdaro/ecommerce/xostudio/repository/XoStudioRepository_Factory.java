/*
 * Builds a XoStudioRepository around a V2RemoteDataStore. get pulls the data store from its
 * Provider and passes it to newInstance, which only calls the constructor.
 */
package com.ixdaro.ecommerce.xostudio.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XoStudioRepository_Factory implements Factory<XoStudioRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public XoStudioRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public XoStudioRepository get() {
    // Each get call makes a new repository; sharing one instance has to come from a scope wrapped
    // around this factory.
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static XoStudioRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new XoStudioRepository_Factory(v2RemoteDataStoreProvider);
  }

  /**
   * Usable without any Provider when a data store is already at hand.
   */
  public static XoStudioRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new XoStudioRepository(v2RemoteDataStore);
  }
}
