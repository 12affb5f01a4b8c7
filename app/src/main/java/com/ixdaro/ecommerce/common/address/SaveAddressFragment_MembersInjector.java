/*
 * Dagger members injector for SaveAddressFragment. On injectMembers it takes one value from each
 * of three providers and writes them straight into the fragment's appRepository, presenter and
 * imageLoaderGlide fields, in that order. create() builds the injector from providers, and each
 * static inject method sets a single field and can be called alone.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveAddressFragment_MembersInjector implements MembersInjector<SaveAddressFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.address.SaveAddressPresenter> presenterProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public SaveAddressFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.address.SaveAddressPresenter> presenterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<SaveAddressFragment> create(Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider, Provider<com.ixdaro.ecommerce.common.address.SaveAddressPresenter> presenterProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new SaveAddressFragment_MembersInjector(appRepositoryProvider, presenterProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(SaveAddressFragment instance) {
    // Each provider is asked once per injection, so whether this fragment shares instances with
    // others depends on how those providers are scoped.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectAppRepository(SaveAddressFragment instance, com.ixdaro.ecommerce.common.data.AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectPresenter(SaveAddressFragment instance, com.ixdaro.ecommerce.common.address.SaveAddressPresenter presenter) {
    // This is a direct field write, so the fragment's presenter field must not be private for this
    // class to reach it.
    instance.presenter = presenter;
  }

  public static void injectImageLoaderGlide(SaveAddressFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
