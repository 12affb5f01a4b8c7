/*
 * Dagger members injector for ProductVenueFragment. Whenever injectMembers runs, it sets the
 * presenter field and then the app repository field, each from its own provider. The static inject
 * methods let a caller set one field on its own.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVenueFragment_MembersInjector implements MembersInjector<ProductVenueFragment> {
  private final Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider;

  public ProductVenueFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ProductVenueFragment> create(Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider, Provider<com.ixdaro.ecommerce.common.data.AppRepository> appRepositoryProvider) {
    return new ProductVenueFragment_MembersInjector(mPresenterProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductVenueFragment instance) {
    // The presenter is assigned before the repository. Neither field is set until this method
    // runs, so the fragment must not read them earlier.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectMPresenter(ProductVenueFragment instance, com.ixdaro.ecommerce.common.address.AddressListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAppRepository(ProductVenueFragment instance, com.ixdaro.ecommerce.common.data.AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
