package com.ixdaro.ecommerce.product.productdetails.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PDPViewModel_Factory implements Factory<PDPViewModel> {
  private final Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider;

  public PDPViewModel_Factory(Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider) {
    this.pdpRepositoryProvider = pdpRepositoryProvider;
  }

  @Override
  public PDPViewModel get() {
    return newInstance(pdpRepositoryProvider.get());
  }

  public static PDPViewModel_Factory create(Provider<com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository> pdpRepositoryProvider) {
    return new PDPViewModel_Factory(pdpRepositoryProvider);
  }

  public static PDPViewModel newInstance(com.ixdaro.ecommerce.product.productdetails.repository.PDPRepository pdpRepository) {
    return new PDPViewModel(pdpRepository);
  }
}
