/*
 * Fills the remote data store, the preferences manager and the add-to-cart use case fields of an
 * existing WishlistProductsRepository. create stores three providers, and injectMembers pulls one
 * value from each and hands it to the matching static setter. Each setter writes the field
 * directly, so those fields must stay reachable from this package.
 */
package com.ixdaro.ecommerce.wishlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishlistProductsRepository_MembersInjector implements MembersInjector<WishlistProductsRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider;

  public WishlistProductsRepository_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.addV2ProductToCartUsecaseProvider = addV2ProductToCartUsecaseProvider;
  }

  public static MembersInjector<WishlistProductsRepository> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase> addV2ProductToCartUsecaseProvider) {
    return new WishlistProductsRepository_MembersInjector(v2RemoteDataStoreProvider, mPrefsProvider, addV2ProductToCartUsecaseProvider);
  }

  @Override
  public void injectMembers(WishlistProductsRepository instance) {
    // Fields are set in this order: remote store, preferences, then use case. get is called on
    // every injection, so whether instances are shared between repositories depends on how each
    // provider is scoped.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectAddV2ProductToCartUsecase(instance, addV2ProductToCartUsecaseProvider.get());
  }

  public static void injectV2RemoteDataStore(WishlistProductsRepository instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  /**
   * Being static, this setter lets a test or another injector set the preferences manager without
   * any provider.
   */
  public static void injectMPrefs(WishlistProductsRepository instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectAddV2ProductToCartUsecase(WishlistProductsRepository instance, com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase addV2ProductToCartUsecase) {
    instance.addV2ProductToCartUsecase = addV2ProductToCartUsecase;
  }
}
