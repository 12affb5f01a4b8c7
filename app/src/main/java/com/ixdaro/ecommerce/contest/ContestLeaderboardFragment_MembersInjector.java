/*
 * Sets ContestLeaderboardFragment's single injected field, its ImageLoaderGlide, from a provider.
 * injectMembers fetches one value per call and hands it to the static setter, which can also be
 * used on its own.
 */
package com.ixdaro.ecommerce.contest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContestLeaderboardFragment_MembersInjector implements MembersInjector<ContestLeaderboardFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ContestLeaderboardFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ContestLeaderboardFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ContestLeaderboardFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ContestLeaderboardFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the lateinit field directly; once done, the fragment can read imageLoader without
   * throwing.
   */
  public static void injectImageLoader(ContestLeaderboardFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
