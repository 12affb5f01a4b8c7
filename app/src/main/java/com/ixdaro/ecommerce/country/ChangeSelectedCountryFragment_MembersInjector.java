/*
 * Sets the image loader field of a ChangeSelectedCountryFragment from a Dagger provider. create
 * stores the provider. injectMembers calls get on each injection and passes the result to the
 * static setter, which writes the fragment's field directly.
 */
package com.ixdaro.ecommerce.country;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSelectedCountryFragment_MembersInjector implements MembersInjector<ChangeSelectedCountryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ChangeSelectedCountryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ChangeSelectedCountryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ChangeSelectedCountryFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChangeSelectedCountryFragment instance) {
    // This must run before the fragment's lazy adapter first reads imageLoader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ChangeSelectedCountryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
