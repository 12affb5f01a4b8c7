/*
 * Builds the support view model in two steps: the constructor takes the support repository, then
 * Gson is written into the base view model's field. get runs both steps on every call and resolves
 * the repository provider again each time.
 */
package com.ixdaro.ecommerce.support.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public SupportViewModel_Factory(Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SupportViewModel get() {
    SupportViewModel instance = newInstance(supportRepositoryProvider.get());
    // Gson arrives after the constructor, so it cannot be used from the view model's constructor
    // or initialisers.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static SupportViewModel_Factory create(Provider<com.ixdaro.ecommerce.support.repository.SupportRepository> supportRepositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new SupportViewModel_Factory(supportRepositoryProvider, gsonProvider);
  }

  public static SupportViewModel newInstance(com.ixdaro.ecommerce.support.repository.SupportRepository supportRepository) {
    return new SupportViewModel(supportRepository);
  }
}
