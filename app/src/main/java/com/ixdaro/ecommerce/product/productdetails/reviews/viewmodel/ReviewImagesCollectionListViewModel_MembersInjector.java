/*
 * Member injector for ReviewImagesCollectionListViewModel. Its data store is a field set here, not
 * a constructor argument: the fragment builds this view model through
 * ReviewImagesCollectionListViewModelFactory with ids and tags only.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewImagesCollectionListViewModel_MembersInjector implements MembersInjector<ReviewImagesCollectionListViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ReviewImagesCollectionListViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<ReviewImagesCollectionListViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ReviewImagesCollectionListViewModel_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(ReviewImagesCollectionListViewModel instance) {
    // Takes one V2RemoteDataStore from the Provider per call and assigns it; requests made before
    // this run have no store.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(ReviewImagesCollectionListViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
