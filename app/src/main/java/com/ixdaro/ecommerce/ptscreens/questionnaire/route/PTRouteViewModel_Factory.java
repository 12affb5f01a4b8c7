package com.ixdaro.ecommerce.ptscreens.questionnaire.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTRouteViewModel_Factory implements Factory<PTRouteViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider;

  public PTRouteViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PTRouteViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PTRouteViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider) {
    return new PTRouteViewModel_Factory(repositoryProvider);
  }

  public static PTRouteViewModel newInstance(com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository repository) {
    return new PTRouteViewModel(repository);
  }
}
