/*
 * Member injector for WriteReviewViewModel. injectMembers takes a V2RemoteDataStore from the held
 * Provider and stores it in the view model's field for its remote calls.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteReviewViewModel_MembersInjector implements MembersInjector<WriteReviewViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public WriteReviewViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<WriteReviewViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new WriteReviewViewModel_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(WriteReviewViewModel instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * Static direct assignment, usable with any data store, for example to give the view model a
   * different store than the Provider would.
   */
  public static void injectV2RemoteDataStore(WriteReviewViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
