/*
 * Sets the ImageLoaderGlide field of the product-detail bottom sheet fragment. The provider is
 * fixed when the injector is built, and injectMembers asks it once per call. The static setter
 * assigns a given loader with no provider.
 */
package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBottomSheetFragment_MembersInjector implements MembersInjector<ProductDetailBottomSheetFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ProductDetailBottomSheetFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ProductDetailBottomSheetFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ProductDetailBottomSheetFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ProductDetailBottomSheetFragment instance) {
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  /**
   * Writes the field directly; until this runs, the fragment has no image loader.
   */
  public static void injectImageLoaderGlide(ProductDetailBottomSheetFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
