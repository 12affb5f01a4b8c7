/*
 * Copies the Glide image loader into a BountyBuzzStateFragment. The Provider is stored at
 * construction. Each injectMembers call takes a fresh value from it and assigns the field through
 * the static method, which can also be called alone.
 */
package com.ixdaro.ecommerce.common.bounty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BountyBuzzStateFragment_MembersInjector implements MembersInjector<BountyBuzzStateFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public BountyBuzzStateFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<BountyBuzzStateFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new BountyBuzzStateFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(BountyBuzzStateFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * A direct field write, so the fragment's field must be visible within this package.
   */
  public static void injectImageLoaderGlide(BountyBuzzStateFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
