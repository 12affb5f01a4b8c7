/*
 * Builds the community wishlist repository from a single remote data store passed to its
 * constructor. get resolves the provider and calls newInstance, giving a new repository on each
 * call.
 */
package com.ixdaro.ecommerce.social.profile.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityWishlistRepo_Factory implements Factory<CommunityWishlistRepo> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public CommunityWishlistRepo_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public CommunityWishlistRepo get() {
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  /**
   * Only stores the provider; the data store is not looked up until get.
   */
  public static CommunityWishlistRepo_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new CommunityWishlistRepo_Factory(v2RemoteDataStoreProvider);
  }

  public static CommunityWishlistRepo newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new CommunityWishlistRepo(v2RemoteDataStore);
  }
}
