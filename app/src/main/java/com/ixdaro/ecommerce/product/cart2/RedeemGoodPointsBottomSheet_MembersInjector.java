/*
 * Fills the image loader and remote data store fields of a RedeemGoodPointsBottomSheet that
 * already exists. injectMembers asks each Provider once and writes the results through two static
 * setters, the image loader first and then the data store. The sheet can rely on either field only
 * after injection has run. The injector itself keeps only the two Provider references.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemGoodPointsBottomSheet_MembersInjector implements MembersInjector<RedeemGoodPointsBottomSheet> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public RedeemGoodPointsBottomSheet_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<RedeemGoodPointsBottomSheet> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new RedeemGoodPointsBottomSheet_MembersInjector(imageLoaderProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(RedeemGoodPointsBottomSheet instance) {
    // Every call asks both Providers again, so a second injection of the same sheet overwrites the
    // earlier values.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * A plain field assignment with no checks, so a null passed here ends up in the sheet's field.
   */
  public static void injectImageLoader(RedeemGoodPointsBottomSheet instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectV2RemoteDataStore(RedeemGoodPointsBottomSheet instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
