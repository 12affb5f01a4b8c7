/*
 * Builds an OffersViewModel for Dagger from an OffersRepository, then sets its Gson field through
 * the BaseViewModel injector.
 */
package com.ixdaro.ecommerce.product.offers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public OffersViewModel_Factory(Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OffersViewModel get() {
    OffersViewModel instance = newInstance(offersRepositoryProvider.get());
    // Gson is set only after the constructor returns, so the view model's constructor and init
    // code cannot use it yet.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static OffersViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.offers.OffersRepository> offersRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new OffersViewModel_Factory(offersRepositoryProvider, gsonProvider);
  }

  /**
   * Takes only the repository and skips the Gson step that get performs.
   */
  public static OffersViewModel newInstance(com.ixdaro.ecommerce.product.offers.OffersRepository offersRepository) {
    return new OffersViewModel(offersRepository);
  }
}
