/*
 * Fills the two injectable fields of an OutOfStockFragment, its image loader and its app
 * repository, from providers kept since construction. create only wraps the constructor. Each
 * injectMembers call asks both providers for a value, image loader first, and writes the values
 * through the static setters, which can also set one field alone.
 */
package com.ixdaro.ecommerce.product.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutOfStockFragment_MembersInjector implements MembersInjector<OutOfStockFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  public OutOfStockFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<OutOfStockFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider) {
    return new OutOfStockFragment_MembersInjector(imageLoaderProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(OutOfStockFragment instance) {
    // Each call takes a new get() from both providers, so whether two fragments share one loader
    // or repository depends on how those providers are scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectImageLoader(OutOfStockFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppRepository(OutOfStockFragment instance, com.ixdaro.ecommerce.common.data.AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
