/*
 * Sets the image loader on a PhotoslurpDetailFragment that already exists, since Android builds
 * fragments itself and the loader cannot come in through a constructor. create keeps one Provider.
 * Each injectMembers call takes an ImageLoaderGlide from it and passes it to the static
 * injectImageLoader, which writes the field directly.
 */
package com.ixdaro.ecommerce.photoslurp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoslurpDetailFragment_MembersInjector implements MembersInjector<PhotoslurpDetailFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public PhotoslurpDetailFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PhotoslurpDetailFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new PhotoslurpDetailFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PhotoslurpDetailFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PhotoslurpDetailFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
