/*
 * Fills WriteReviewBottomSheet's two injected fields: the image loader and the
 * PostSelectedImagesAdapter. Each has its own Provider. injectMembers takes one value from each
 * and assigns them in turn, so both fields are set once it returns.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteReviewBottomSheet_MembersInjector implements MembersInjector<WriteReviewBottomSheet> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  /**
   * The sheet receives its adapter from this Provider instead of constructing it, so whatever the
   * adapter needs is resolved by the Provider.
   */
  private final Provider<com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter> postSelectedImagesAdapterProvider;

  public WriteReviewBottomSheet_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter> postSelectedImagesAdapterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.postSelectedImagesAdapterProvider = postSelectedImagesAdapterProvider;
  }

  public static MembersInjector<WriteReviewBottomSheet> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter> postSelectedImagesAdapterProvider) {
    return new WriteReviewBottomSheet_MembersInjector(imageLoaderProvider, postSelectedImagesAdapterProvider);
  }

  @Override
  public void injectMembers(WriteReviewBottomSheet instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    // The two assignments do not depend on each other; each reads only its own Provider.
    injectPostSelectedImagesAdapter(instance, postSelectedImagesAdapterProvider.get());
  }

  public static void injectImageLoader(WriteReviewBottomSheet instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Static setter that lets a caller put a specific adapter into the sheet without a Provider.
   */
  public static void injectPostSelectedImagesAdapter(WriteReviewBottomSheet instance, com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter postSelectedImagesAdapter) {
    instance.postSelectedImagesAdapter = postSelectedImagesAdapter;
  }
}
