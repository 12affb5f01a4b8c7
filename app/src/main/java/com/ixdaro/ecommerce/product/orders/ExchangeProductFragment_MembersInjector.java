/*
 * Sets the imageLoader field of an ExchangeProductFragment through Dagger members injection,
 * asking the provider again on each injectMembers call.
 */
package com.ixdaro.ecommerce.product.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeProductFragment_MembersInjector implements MembersInjector<ExchangeProductFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ExchangeProductFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ExchangeProductFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ExchangeProductFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ExchangeProductFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ExchangeProductFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    // Can be called alone with a loader, bypassing the provider.
    instance.imageLoader = imageLoader;
  }
}
