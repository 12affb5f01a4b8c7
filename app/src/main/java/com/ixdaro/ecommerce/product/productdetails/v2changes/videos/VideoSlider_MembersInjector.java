/*
 * Dagger members injector that fills VideoSlider's imageLoader field from the provider it was
 * built with, asking that provider once per injectMembers call.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.videos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSlider_MembersInjector implements MembersInjector<VideoSlider> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public VideoSlider_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VideoSlider> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new VideoSlider_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(VideoSlider instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so the field can be set directly with a given loader and no provider. The field is
   * assigned from this class, so it cannot be private.
   */
  public static void injectImageLoader(VideoSlider instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
