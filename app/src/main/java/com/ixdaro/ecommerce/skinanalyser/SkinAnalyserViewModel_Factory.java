/*
 * Builds the skin analyser view model in two steps: first the no-argument constructor, then a
 * write of Gson into a field through the base view model's injector.
 */
package com.ixdaro.ecommerce.skinanalyser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinAnalyserViewModel_Factory implements Factory<SkinAnalyserViewModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public SkinAnalyserViewModel_Factory(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SkinAnalyserViewModel get() {
    SkinAnalyserViewModel instance = newInstance();
    // Gson is set only after construction, so it is not yet available inside the view model's
    // constructor or initialisers.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static SkinAnalyserViewModel_Factory create(Provider<com.google.gson.Gson> gsonProvider) {
    return new SkinAnalyserViewModel_Factory(gsonProvider);
  }

  public static SkinAnalyserViewModel newInstance() {
    return new SkinAnalyserViewModel();
  }
}
