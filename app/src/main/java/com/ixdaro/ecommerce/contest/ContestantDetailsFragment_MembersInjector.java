/*
 * Sets ContestantDetailsFragment's single injected ImageLoaderGlide from a provider. injectMembers
 * takes one value per call and passes it to the static setter, which also works standalone.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestantDetailsFragment_MembersInjector implements MembersInjector<ContestantDetailsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ContestantDetailsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ContestantDetailsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ContestantDetailsFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ContestantDetailsFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct field assignment; the field must be visible to this package.
   */
  public static void injectImageLoader(ContestantDetailsFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
