/*
 * Fills ShadeSelectionFragment's two injected fields, the image loader and the analytics object.
 * Each comes from its own Provider. injectMembers sets both, loader first, with one get() per
 * Provider per call.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadeSelectionFragment_MembersInjector implements MembersInjector<ShadeSelectionFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  /**
   * The analytics object comes from the graph like the loader, so the fragment does not create or
   * own it.
   */
  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  public ShadeSelectionFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  public static MembersInjector<ShadeSelectionFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider) {
    return new ShadeSelectionFragment_MembersInjector(imageLoaderProvider, facebookAnalyticsProvider);
  }

  @Override
  public void injectMembers(ShadeSelectionFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    // Both fields are set by the time injectMembers returns; any code that reads them should run
    // after it.
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
  }

  public static void injectImageLoader(ShadeSelectionFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Static setter that puts a given analytics object into the fragment without consulting the
   * Provider.
   */
  public static void injectFacebookAnalytics(ShadeSelectionFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    instance.facebookAnalytics = facebookAnalytics;
  }
}
