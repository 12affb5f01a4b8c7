/*
 * Fills the repository, image loader and presenter fields of a ComboProductSlider that already
 * exists. The injector holds one Provider per field and reads none of them until injectMembers
 * runs. That method calls get() on each provider once and passes the result to the matching static
 * setter. The setters can also be called alone with a value already in hand.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct;

import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes dependencies straight into ComboProductSlider fields, so those fields must stay
 * non-private and visible within this package.
 */
public final class ComboProductSlider_MembersInjector implements MembersInjector<ComboProductSlider> {
  /**
   * Feeds the slider's appRepository field. Storing the provider reads nothing; get() runs only
   * inside injectMembers.
   */
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<ImageLoaderGlide> imageLoaderProvider;

  private final Provider<ComboProductPresenter> presenterProvider;

  public ComboProductSlider_MembersInjector(Provider<AppRepository> repositoryProvider, Provider<ImageLoaderGlide> imageLoaderProvider, Provider<ComboProductPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComboProductSlider> create(Provider<AppRepository> repositoryProvider, Provider<ImageLoaderGlide> imageLoaderProvider, Provider<ComboProductPresenter> presenterProvider) {
    return new ComboProductSlider_MembersInjector(repositoryProvider, imageLoaderProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ComboProductSlider instance) {
    // The steps run in order. If a later provider throws, fields set by earlier steps keep their
    // new values and the rest stay unchanged.
    injectRepository(instance, repositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRepository(ComboProductSlider instance, AppRepository repository) {
    // The field name appRepository differs from the setter's name, so renaming the field means
    // editing this line.
    instance.appRepository = repository;
  }

  public static void injectImageLoader(ComboProductSlider instance, ImageLoaderGlide imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectPresenter(ComboProductSlider instance, ComboProductPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
