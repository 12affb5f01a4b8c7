/*
 * Fills the image loader and CreditGlammPoints fields of a RemoveProductBottomsheetFragment that
 * already exists. injectMembers resolves each Provider once, then hands the values to two static
 * setters that assign the fields directly. The fragment must not read either field before this has
 * run. Apart from the two final Provider references, the injector holds no state.
 */
package com.ixdaro.ecommerce.product.cart2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveProductBottomsheetFragment_MembersInjector implements MembersInjector<RemoveProductBottomsheetFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider;

  public RemoveProductBottomsheetFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.creditGlammPointsProvider = creditGlammPointsProvider;
  }

  public static MembersInjector<RemoveProductBottomsheetFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.common.CreditGlammPoints> creditGlammPointsProvider) {
    return new RemoveProductBottomsheetFragment_MembersInjector(imageLoaderProvider, creditGlammPointsProvider);
  }

  @Override
  public void injectMembers(RemoveProductBottomsheetFragment instance) {
    // The image loader is injected first, then CreditGlammPoints. Repeating the call fetches fresh
    // values from the Providers and replaces both.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
  }

  public static void injectImageLoader(RemoveProductBottomsheetFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Writes straight into the fragment's field without any checks. It is static, so it can be used
   * with an object the caller already has.
   */
  public static void injectCreditGlammPoints(RemoveProductBottomsheetFragment instance, com.ixdaro.ecommerce.common.CreditGlammPoints creditGlammPoints) {
    instance.creditGlammPoints = creditGlammPoints;
  }
}
