/*
 * Sets the Glide image loader field of a PTImageSelectorFragment. injectMembers takes a value from
 * the stored provider and writes it through the static injectImageLoaderGlide, which callers can
 * also use directly.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PTImageSelectorFragment_MembersInjector implements MembersInjector<PTImageSelectorFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public PTImageSelectorFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<PTImageSelectorFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new PTImageSelectorFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(PTImageSelectorFragment instance) {
    // Each call asks the provider again, so injecting twice replaces the loader with whatever the
    // provider returns the second time.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(PTImageSelectorFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
