/*
 * Fills the imageLoaderGlide field of a BundleProductShadeSelectionFragment. injectMembers
 * resolves one ImageLoaderGlide from the Provider on each call and passes it to the static
 * injectImageLoaderGlide, which assigns the field.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BundleProductShadeSelectionFragment_MembersInjector implements MembersInjector<BundleProductShadeSelectionFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public BundleProductShadeSelectionFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<BundleProductShadeSelectionFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new BundleProductShadeSelectionFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(BundleProductShadeSelectionFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(BundleProductShadeSelectionFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // Direct assignment, so the fragment's field must be reachable from this package. A repeated
    // call overwrites the previous loader.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
