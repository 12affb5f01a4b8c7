/*
 * Member injector for ShadeFamilyFragment. Each injectMembers call takes an image loader from the
 * held Provider and assigns it to the fragment's imageLoader field.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadeFamilyFragment_MembersInjector implements MembersInjector<ShadeFamilyFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ShadeFamilyFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ShadeFamilyFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ShadeFamilyFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ShadeFamilyFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so the fragment must be injected before it loads any image.
   */
  public static void injectImageLoader(ShadeFamilyFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
