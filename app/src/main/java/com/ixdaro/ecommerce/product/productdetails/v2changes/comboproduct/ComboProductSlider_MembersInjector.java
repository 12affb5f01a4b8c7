package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct;

import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into ComboProductSlider fields, so those fields must stay
 * non-private and visible within this package.
 */
public final class ComboProductSlider_MembersInjector implements MembersInjector<ComboProductSlider> {
  public static void injectRepository(ComboProductSlider instance, AppRepository repository) {
    instance.appRepository = repository;
  }

  public static void injectImageLoader(ComboProductSlider instance, ImageLoaderGlide imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectPresenter(ComboProductSlider instance, ComboProductPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
