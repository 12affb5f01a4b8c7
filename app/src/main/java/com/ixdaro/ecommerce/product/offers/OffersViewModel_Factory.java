package com.ixdaro.ecommerce.product.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider;

  public OffersViewModel_Factory(Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
  }

  @Override
  public OffersViewModel get() {
    return newInstance(offersRepositoryProvider.get());
  }

  public static OffersViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider) {
    return new OffersViewModel_Factory(offersRepositoryProvider);
  }

  public static OffersViewModel newInstance(com.ixdaro.ecommerce.product.offers.OffersRepository offersRepository) {
    return new OffersViewModel(offersRepository);
  }
}
