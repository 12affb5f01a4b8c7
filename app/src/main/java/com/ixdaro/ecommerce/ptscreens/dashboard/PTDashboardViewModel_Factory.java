/*
 * Builds a PTDashboardViewModel in two steps. The repository goes to the constructor through
 * newInstance, and the Gson instance is then written into the inherited field by
 * BaseViewModel_MembersInjector. create stores both providers, and get pulls one value from each
 * on every call.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTDashboardViewModel_Factory implements Factory<PTDashboardViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PTDashboardViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PTDashboardViewModel get() {
    PTDashboardViewModel instance = newInstance(repositoryProvider.get());
    // Gson is set only after construction, so the view model's constructor and init blocks cannot
    // use it yet.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PTDashboardViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PTDashboardViewModel_Factory(repositoryProvider, gsonProvider);
  }

  public static PTDashboardViewModel newInstance(com.ixdaro.ecommerce.ptscreens.dashboard.PTDashboardRepository repository) {
    return new PTDashboardViewModel(repository);
  }
}
