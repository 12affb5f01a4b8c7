/*
 * Fills the image loader of a RedeemedRewardsBottomSheet. The injector keeps a Provider, and each
 * injectMembers call takes one loader from it and writes it into the sheet's imageLoader field.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemedRewardsBottomSheet_MembersInjector implements MembersInjector<RedeemedRewardsBottomSheet> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public RedeemedRewardsBottomSheet_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RedeemedRewardsBottomSheet> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new RedeemedRewardsBottomSheet_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(RedeemedRewardsBottomSheet instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so it can set a loader on a sheet without an injector instance. It assigns the field
   * directly, so imageLoader must be visible from this package.
   */
  public static void injectImageLoader(RedeemedRewardsBottomSheet instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
