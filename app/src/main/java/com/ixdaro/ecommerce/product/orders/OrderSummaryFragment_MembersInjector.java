/*
 * Sets the image loader and remote data store fields of an OrderSummaryFragment through Dagger
 * members injection. The fragment is built elsewhere, and these fields are set only when
 * injectMembers or one of the static inject methods is called on it.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSummaryFragment_MembersInjector implements MembersInjector<OrderSummaryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public OrderSummaryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<OrderSummaryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new OrderSummaryFragment_MembersInjector(imageLoaderProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(OrderSummaryFragment instance) {
    // The image loader is set first, then the data store. If the second provider throws, the
    // fragment is left with only the loader set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectImageLoader(OrderSummaryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Each static method writes a single field and can be used alone, without the providers.
   */
  public static void injectV2RemoteDataStore(OrderSummaryFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
