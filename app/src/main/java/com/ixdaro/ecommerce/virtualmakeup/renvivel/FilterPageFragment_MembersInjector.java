/*
 * Sets FilterPageFragment's imageLoaderGlide field from its provider, reading the provider once
 * per injectMembers call; PageRootFragment puts that fragment into fragmentContainer once its
 * activity is created.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterPageFragment_MembersInjector implements MembersInjector<FilterPageFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public FilterPageFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<FilterPageFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new FilterPageFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(FilterPageFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(FilterPageFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // The field is assigned directly, so it cannot be private to the fragment; the static form
    // lets an injector set it without an instance of this class.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
