/*
 * Sets the imageLoaderGlide field of an existing LevelFragment. injectMembers reads the held
 * provider once per call and hands the result to the static injectImageLoaderGlide.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelFragment_MembersInjector implements MembersInjector<LevelFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public LevelFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<LevelFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new LevelFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(LevelFragment instance) {
    // The provider is consulted here and not in the constructor, so nothing is resolved until
    // injection actually runs.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(LevelFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
