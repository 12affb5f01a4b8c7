/*
 * Dagger members injector that fills the fragment's mPresenter field with an AddressListPresenter
 * from its provider. The field stays unset until injectMembers is called on the instance.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductVenueBottomFragment_MembersInjector implements MembersInjector<ProductVenueBottomFragment> {
  private final Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider;

  public ProductVenueBottomFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductVenueBottomFragment> create(Provider<com.ixdaro.ecommerce.common.address.AddressListPresenter> mPresenterProvider) {
    return new ProductVenueBottomFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductVenueBottomFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProductVenueBottomFragment instance, com.ixdaro.ecommerce.common.address.AddressListPresenter mPresenter) {
    // This is a plain field write, so the field must remain accessible from this package rather
    // than private.
    instance.mPresenter = mPresenter;
  }
}
