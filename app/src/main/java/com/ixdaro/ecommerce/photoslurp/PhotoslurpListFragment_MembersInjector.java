/*
 * Does for PhotoslurpListFragment what the detail fragment's injector does. create keeps one
 * Provider, and each injectMembers call takes an ImageLoaderGlide from it and writes it into the
 * fragment's imageLoader field through the static injectImageLoader. The field is filled only when
 * injectMembers runs, so the fragment must not use it earlier.
 */
package com.ixdaro.ecommerce.photoslurp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoslurpListFragment_MembersInjector implements MembersInjector<PhotoslurpListFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public PhotoslurpListFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PhotoslurpListFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new PhotoslurpListFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PhotoslurpListFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PhotoslurpListFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
