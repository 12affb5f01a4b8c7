/*
 * Builds OrderListingRepository instances for Dagger from three dependencies: the add-to-cart use
 * case, the remote data store and the preferences manager. Each get pulls one value from every
 * provider and calls the constructor, so reuse of a repository or its dependencies depends on how
 * their bindings are scoped.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListingRepository_Factory implements Factory<OrderListingRepository> {
  /**
   * OrderTrackingViewModel_Factory also asks for this use case binding directly. The view model
   * and this repository therefore hold the same use case only when that binding is scoped.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public OrderListingRepository_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public OrderListingRepository get() {
    // Providers are read in constructor order; if one throws, no repository is built.
    return newInstance(addV2ProductToCartUsecaseProvider.get(), v2RemoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static OrderListingRepository_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new OrderListingRepository_Factory(addV2ProductToCartUsecaseProvider, v2RemoteDataStoreProvider, mPrefsProvider);
  }

  /**
   * Takes ready instances, so a caller can build a repository without any providers.
   */
  public static OrderListingRepository newInstance(com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new OrderListingRepository(addV2ProductToCartUsecase, v2RemoteDataStore, mPrefs);
  }
}
