/*
 * Injects ReviewImagesCollectionListFragment's imageLoader by taking a value from the held
 * Provider and assigning it to the fragment's lateinit field. This must run before the fragment's
 * onCreateView, which hands the loader to the adapter.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewImagesCollectionListFragment_MembersInjector implements MembersInjector<ReviewImagesCollectionListFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ReviewImagesCollectionListFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ReviewImagesCollectionListFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ReviewImagesCollectionListFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ReviewImagesCollectionListFragment instance) {
    // One get() per injection, so a recreated fragment receives whatever the Provider returns at
    // that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ReviewImagesCollectionListFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
