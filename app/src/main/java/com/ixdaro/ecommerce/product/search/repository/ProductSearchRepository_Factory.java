/*
 * Builds a ProductSearchRepository from two providers: the remote data store and the shared
 * preferences manager. get pulls one value from each and passes them to newInstance, which
 * constructs a new repository on every call. create and newInstance are static entry points for
 * wiring the factory and for building a repository directly.
 */
package com.ixdaro.ecommerce.product.search.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchRepository_Factory implements Factory<ProductSearchRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public ProductSearchRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public ProductSearchRepository get() {
    // Arguments go in constructor order, with the data store first and then the preferences.
    return newInstance(v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static ProductSearchRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new ProductSearchRepository_Factory(v2RemoteDataStoreProvider, mPrefsProvider);
  }

  public static ProductSearchRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ProductSearchRepository(v2RemoteDataStore, mPrefs);
  }
}
