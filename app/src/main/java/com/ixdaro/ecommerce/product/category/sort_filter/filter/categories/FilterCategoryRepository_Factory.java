/*
 * Builds a FilterCategoryRepository around a V2RemoteDataStore. get takes the store from a Dagger
 * provider, while newInstance takes it directly.
 */
package com.ixdaro.ecommerce.product.category.sort_filter.filter.categories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCategoryRepository_Factory implements Factory<FilterCategoryRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public FilterCategoryRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public FilterCategoryRepository get() {
    // A new repository is constructed on every call, with the store read from the provider each
    // time.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static FilterCategoryRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new FilterCategoryRepository_Factory(remoteDataStoreProvider);
  }

  public static FilterCategoryRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new FilterCategoryRepository(remoteDataStore);
  }
}
