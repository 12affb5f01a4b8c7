/*
 * Copies the Glide image loader into a BountyGiftFragment. The Provider is kept from construction,
 * and injectMembers asks it for a value on each call. The static inject method then writes the
 * fragment's field directly, so the field must be visible within this package.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BountyGiftFragment_MembersInjector implements MembersInjector<BountyGiftFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public BountyGiftFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<BountyGiftFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new BountyGiftFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(BountyGiftFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(BountyGiftFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
