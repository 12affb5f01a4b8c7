/*
 * Sets the image loader and analytics fields of an existing WishlistProductsListingFragment.
 * create fixes the two providers, and injectMembers takes one value from each and assigns it
 * through the static inject methods. Those methods can also be called directly with values that
 * are already built.
 */
package com.ixdaro.ecommerce.wishlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishlistProductsListingFragment_MembersInjector implements MembersInjector<WishlistProductsListingFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  public WishlistProductsListingFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  public static MembersInjector<WishlistProductsListingFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    return new WishlistProductsListingFragment_MembersInjector(imageLoaderProvider, facebookAnalyticsProvider);
  }

  @Override
  public void injectMembers(WishlistProductsListingFragment instance) {
    // The image loader is assigned before analytics, and each provider's get is called once per
    // injection.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
  }

  public static void injectImageLoader(WishlistProductsListingFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFacebookAnalytics(WishlistProductsListingFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }
}
