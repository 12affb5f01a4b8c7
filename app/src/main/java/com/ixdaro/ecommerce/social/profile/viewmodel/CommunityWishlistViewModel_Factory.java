/*
 * Builds the community wishlist view model by passing its repository and Gson to the constructor.
 * get resolves both providers, repository first, and returns a new view model on each call. create
 * wraps the providers, and newInstance builds straight from resolved objects.
 */
package com.ixdaro.ecommerce.social.profile.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityWishlistViewModel_Factory implements Factory<CommunityWishlistViewModel> {
  /**
   * Held unresolved until get.
   */
  private final Provider<com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo> communityWishlistRepoProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public CommunityWishlistViewModel_Factory(Provider<com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo> communityWishlistRepoProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.communityWishlistRepoProvider = communityWishlistRepoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CommunityWishlistViewModel get() {
    // No Gson field write follows here, because Gson goes in through the constructor.
    return newInstance(communityWishlistRepoProvider.get(), gsonProvider.get());
  }

  public static CommunityWishlistViewModel_Factory create(Provider<com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo> communityWishlistRepoProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new CommunityWishlistViewModel_Factory(communityWishlistRepoProvider, gsonProvider);
  }

  public static CommunityWishlistViewModel newInstance(com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo communityWishlistRepo, com.google.gson.Gson gson) {
    return new CommunityWishlistViewModel(communityWishlistRepo, gson);
  }
}
