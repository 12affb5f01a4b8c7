/*
 * Copies the Glide image loader into a BountyRewardFragment. The Provider is stored once. Each
 * injectMembers call takes a value from it and hands it to the static inject method, which assigns
 * the package-visible field and can also be used alone.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BountyRewardFragment_MembersInjector implements MembersInjector<BountyRewardFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public BountyRewardFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<BountyRewardFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new BountyRewardFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(BountyRewardFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(BountyRewardFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
