/*
 * Dagger factory for PDPViewModel that mixes constructor injection with field injection. The
 * repository goes into the constructor. Gson is then set through BaseViewModel's members injector
 * before the instance is returned.
 */
package com.ixdaro.ecommerce.product.productdetails.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDPViewModel_Factory implements Factory<PDPViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PDPViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.pdpRepositoryProvider = pdpRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PDPViewModel get() {
    // The instance must exist before its Gson field can be set, so code run inside the constructor
    // still sees Gson unset.
    PDPViewModel instance = newInstance(pdpRepositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PDPViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PDPViewModel_Factory(pdpRepositoryProvider, gsonProvider);
  }

  /**
   * An instance built here alone has no Gson injected yet.
   */
  public static PDPViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository pdpRepository) {
    return new PDPViewModel(pdpRepository);
  }
}
