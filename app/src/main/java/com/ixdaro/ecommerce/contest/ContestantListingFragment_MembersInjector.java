/*
 * Sets ContestantListingFragment's one injected field, imageLoaderGlide, from a provider.
 * injectMembers fetches a value on each call and passes it to the static setter, which can also be
 * called by itself.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestantListingFragment_MembersInjector implements MembersInjector<ContestantListingFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ContestantListingFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ContestantListingFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ContestantListingFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ContestantListingFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * Writes the lateinit field directly, after which onViewCreated can build its adapter with it.
   */
  public static void injectImageLoaderGlide(ContestantListingFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
