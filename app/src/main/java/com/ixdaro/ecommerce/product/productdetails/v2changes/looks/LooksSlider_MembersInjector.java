/*
 * Sets the image loader and presenter on a LooksSlider that already exists. injectMembers reads
 * imageLoaderProvider first and presenterProvider second, once each per call. It hands each value
 * to a static setter, and other code may also call those setters with a value it already has.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks;

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LooksSlider fields directly, so they must remain visible within this package.
 */
public final class LooksSlider_MembersInjector implements MembersInjector<LooksSlider> {
  private final Provider<ImageLoaderGlide> imageLoaderProvider;

  private final Provider<LooksSliderPresenter> presenterProvider;

  public LooksSlider_MembersInjector(Provider<ImageLoaderGlide> imageLoaderProvider, Provider<LooksSliderPresenter> presenterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LooksSlider> create(Provider<ImageLoaderGlide> imageLoaderProvider, Provider<LooksSliderPresenter> presenterProvider) {
    return new LooksSlider_MembersInjector(imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LooksSlider instance) {
    // If presenterProvider.get() throws on the next line, the image loader set here stays
    // assigned.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectImageLoader(LooksSlider instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(LooksSlider instance, LooksSliderPresenter presenter) {
    // The presenter goes into the field named mPresenter, so renaming that field means changing
    // this line.
    instance.mPresenter = presenter;
  }
}
