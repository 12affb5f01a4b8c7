/*
 * Sets the ImageLoaderGlide field of the all-reviews fragment. The provider is given at
 * construction, and injectMembers asks it once per call. The static setter assigns a loader the
 * caller supplies.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllReviewsFragment_MembersInjector implements MembersInjector<AllReviewsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public AllReviewsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<AllReviewsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new AllReviewsFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(AllReviewsFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * Writes the field directly, so reading it before injection finds it unset.
   */
  public static void injectImageLoaderGlide(AllReviewsFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
