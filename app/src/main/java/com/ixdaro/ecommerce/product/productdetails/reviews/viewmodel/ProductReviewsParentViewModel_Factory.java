/*
 * Creates ProductReviewsParentViewModel in two steps: the constructor receives the preferences
 * manager and the remote data store, and then the gson field inherited from BaseViewModel is set.
 * Every get() reads all three Providers and returns a new view model.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductReviewsParentViewModel_Factory implements Factory<ProductReviewsParentViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * Feeds only the BaseViewModel field, not the constructor.
   */
  private final Provider<com.google.gson.Gson> gsonProvider;

  public ProductReviewsParentViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider,
      Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProductReviewsParentViewModel get() {
    // Gson is set after construction, so it is not available in the view model's constructor or
    // init blocks.
    ProductReviewsParentViewModel instance = newInstance(mPrefsProvider.get(), v2RemoteDataStoreProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ProductReviewsParentViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider,
      Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new ProductReviewsParentViewModel_Factory(mPrefsProvider, v2RemoteDataStoreProvider, gsonProvider);
  }

  /**
   * Takes only the two constructor arguments, so a view model made here directly has no gson set.
   */
  public static ProductReviewsParentViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs,
      com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new ProductReviewsParentViewModel(mPrefs, v2RemoteDataStore);
  }
}
