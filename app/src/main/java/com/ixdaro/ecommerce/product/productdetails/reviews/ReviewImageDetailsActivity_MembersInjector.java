/*
 * Dagger member injector for ReviewImageDetailsActivity. It keeps a Provider of the image loader,
 * and each injectMembers call takes one value from it and writes it straight into the activity's
 * imageLoader field. That direct write from another class means the field cannot be private.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewImageDetailsActivity_MembersInjector implements MembersInjector<ReviewImageDetailsActivity> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ReviewImageDetailsActivity_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ReviewImageDetailsActivity> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ReviewImageDetailsActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ReviewImageDetailsActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so a caller can set the field to a loader of its own choosing without going through
   * the Provider.
   */
  public static void injectImageLoader(ReviewImageDetailsActivity instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
