package com.ixdaro.ecommerce.support.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider;

  public SupportViewModel_Factory(Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    return newInstance(supportRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider) {
    return new SupportViewModel_Factory(supportRepositoryProvider);
  }

  public static SupportViewModel newInstance(com.ixdaro.ecommerce.support.repository.SupportRepository supportRepository) {
    return new SupportViewModel(supportRepository);
  }
}
