/*
 * Sets the community wishlist fragment's imageLoader field. injectMembers reads one loader from
 * the provider per call and delegates to the static injectImageLoader, which writes the field and
 * can be called on its own.
 */
package com.ixdaro.ecommerce.social.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityWishlistFragment_MembersInjector implements MembersInjector<CommunityWishlistFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public CommunityWishlistFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CommunityWishlistFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new CommunityWishlistFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CommunityWishlistFragment instance) {
    // If the provider throws, the field stays as it was.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CommunityWishlistFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
