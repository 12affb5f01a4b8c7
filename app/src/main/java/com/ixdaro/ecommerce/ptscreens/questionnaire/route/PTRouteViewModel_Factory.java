/*
 * Builds a PTRouteViewModel. newInstance passes the repository to the constructor, and get then
 * writes the Gson instance into the inherited base view model field. create keeps both providers,
 * and each get call asks both of them again.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.route;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTRouteViewModel_Factory implements Factory<PTRouteViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PTRouteViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PTRouteViewModel get() {
    PTRouteViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction, so Gson is unavailable to the constructor and init blocks.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PTRouteViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PTRouteViewModel_Factory(repositoryProvider, gsonProvider);
  }

  public static PTRouteViewModel newInstance(com.ixdaro.ecommerce.ptscreens.questionnaire.route.PTRouteRepository repository) {
    return new PTRouteViewModel(repository);
  }
}
