/*
 * Builds GlammSingleCategoryViewModel instances for Dagger from an AppRemoteDataStore. get reads
 * the store from the held provider, while newInstance takes a store directly and bypasses the
 * provider.
 */
package com.ixdaro.ecommerce.product.glammstudio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlammSingleCategoryViewModel_Factory implements Factory<GlammSingleCategoryViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore> appRemoteDataStoreProvider;

  public GlammSingleCategoryViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore> appRemoteDataStoreProvider) {
    this.appRemoteDataStoreProvider = appRemoteDataStoreProvider;
  }

  @Override
  public GlammSingleCategoryViewModel get() {
    // The provider is asked on each get rather than at construction, so every view model takes
    // whatever store the provider returns at that moment.
    return newInstance(appRemoteDataStoreProvider.get());
  }

  public static GlammSingleCategoryViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore> appRemoteDataStoreProvider) {
    return new GlammSingleCategoryViewModel_Factory(appRemoteDataStoreProvider);
  }

  public static GlammSingleCategoryViewModel newInstance(com.ixdaro.ecommerce.common.data.remote.AppRemoteDataStore appRemoteDataStore) {
    return new GlammSingleCategoryViewModel(appRemoteDataStore);
  }
}
