/*
 * Creates a FreeGiftPresenter for Dagger from a remote data store, the v2 add-to-cart use case and
 * the preferences manager, passed to the constructor in that order. get() only forwards the stored
 * providers to the static createFreeGiftPresenter, which can also be called directly.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeGiftPresenter_Factory implements Factory<FreeGiftPresenter> {
  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  @Override
  public FreeGiftPresenter get() {
    return createFreeGiftPresenter(v2RemoteDataStoreProvider, addV2ProductToCartUsecaseProvider, sharedPreferencesManagerProvider);
  }

  public static FreeGiftPresenter createFreeGiftPresenter(
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    // Each provider is asked for its value here, once for each presenter built.
    return new FreeGiftPresenter(v2RemoteDataStoreProvider.get(), addV2ProductToCartUsecaseProvider.get(), sharedPreferencesManagerProvider.get());
  }
}
