package com.ixdaro.ecommerce.product.productdetails.v2changes.looks;

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

/**
 * Sets LooksSlider fields directly, so they must remain visible within this package.
 */
public final class LooksSlider_MembersInjector implements MembersInjector<LooksSlider> {
  public static void injectImageLoader(LooksSlider instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(LooksSlider instance, LooksSliderPresenter presenter) {
    instance.presenter = presenter;
  }
}
