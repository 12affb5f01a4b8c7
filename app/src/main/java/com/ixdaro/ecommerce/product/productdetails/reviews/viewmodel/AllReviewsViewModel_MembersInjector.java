/*
 * Member injector for AllReviewsViewModel. injectMembers takes a V2RemoteDataStore from the held
 * Provider and writes it into the view model's field.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllReviewsViewModel_MembersInjector implements MembersInjector<AllReviewsViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public AllReviewsViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<AllReviewsViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new AllReviewsViewModel_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(AllReviewsViewModel instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so any use of v2RemoteDataStore inside the view model must come
   * after injection has run.
   */
  public static void injectV2RemoteDataStore(AllReviewsViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
