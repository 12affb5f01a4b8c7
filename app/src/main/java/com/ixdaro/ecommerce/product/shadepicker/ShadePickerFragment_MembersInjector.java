/*
 * Fills a ShadePickerFragment's Glide image loader field from a Dagger provider. injectMembers
 * asks the provider once per call and passes the value to the static injectImageLoaderGlide, which
 * assigns the field directly, so that field must stay visible to this package. The static setter
 * also serves callers that already hold a loader.
 */
package com.ixdaro.ecommerce.product.shadepicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShadePickerFragment_MembersInjector implements MembersInjector<ShadePickerFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ShadePickerFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ShadePickerFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ShadePickerFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ShadePickerFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(ShadePickerFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
