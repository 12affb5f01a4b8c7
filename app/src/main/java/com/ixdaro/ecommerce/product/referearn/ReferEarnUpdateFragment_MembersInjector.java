/*
 * Dagger members injector that sets ReferEarnUpdateFragment's imageLoader field from its provider
 * each time injectMembers runs.
 */
package com.ixdaro.ecommerce.product.referearn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferEarnUpdateFragment_MembersInjector implements MembersInjector<ReferEarnUpdateFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ReferEarnUpdateFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ReferEarnUpdateFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ReferEarnUpdateFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ReferEarnUpdateFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's imageLoader stays unset until injection runs. The
   * field cannot be private for this assignment to compile.
   */
  public static void injectImageLoader(ReferEarnUpdateFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
