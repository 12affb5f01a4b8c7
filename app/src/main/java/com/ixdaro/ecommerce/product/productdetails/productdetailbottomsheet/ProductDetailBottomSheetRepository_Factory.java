/*
 * Builds the product-detail bottom sheet repository from two providers, a remote data store and
 * the app's FirebaseRemoteConfig wrapper. Each get() asks both providers once and hands their
 * results, data store first, to the repository's constructor through newInstance. create gives a
 * factory for the same pair of providers.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailBottomSheetRepository_Factory implements Factory<ProductDetailBottomSheetRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> dataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  public ProductDetailBottomSheetRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> dataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public ProductDetailBottomSheetRepository get() {
    // Both providers are asked on every call, so a new repository gets whatever instances their
    // bindings return at that moment.
    return newInstance(dataStoreProvider.get(), remoteConfigProvider.get());
  }

  public static ProductDetailBottomSheetRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> dataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider) {
    return new ProductDetailBottomSheetRepository_Factory(dataStoreProvider, remoteConfigProvider);
  }

  /**
   * Builds the repository directly from a store and config already in hand.
   */
  public static ProductDetailBottomSheetRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore dataStore, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    return new ProductDetailBottomSheetRepository(dataStore, remoteConfig);
  }
}
