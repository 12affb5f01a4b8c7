/*
 * Builds a BlogsSearchRepository from a provider of the remote data store. get takes a data store
 * from the provider and calls newInstance, which constructs a new repository each time. create and
 * newInstance are static entry points, one for wiring the factory and one for building a
 * repository from a store already in hand.
 */
package com.ixdaro.ecommerce.product.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogsSearchRepository_Factory implements Factory<BlogsSearchRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public BlogsSearchRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public BlogsSearchRepository get() {
    return newInstance(remoteDataStoreProvider.get());
  }

  public static BlogsSearchRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new BlogsSearchRepository_Factory(remoteDataStoreProvider);
  }

  public static BlogsSearchRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new BlogsSearchRepository(remoteDataStore);
  }
}
