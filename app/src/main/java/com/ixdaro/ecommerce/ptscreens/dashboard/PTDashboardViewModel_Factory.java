package com.ixdaro.ecommerce.ptscreens.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTDashboardViewModel_Factory implements Factory<PTDashboardViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider;

  public PTDashboardViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PTDashboardViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PTDashboardViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider) {
    return new PTDashboardViewModel_Factory(repositoryProvider);
  }

  public static PTDashboardViewModel newInstance(com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository repository) {
    return new PTDashboardViewModel(repository);
  }
}
