/*
 * Builds ScratchCardViewModel objects for Dagger from three providers. get() runs the constructor
 * with the repository and the shared preferences manager. It then sets the Gson field declared in
 * BaseViewModel through that class's member injector, so the instance it returns is complete.
 * create wraps the providers, while newInstance only runs the constructor.
 */
package com.ixdaro.ecommerce.scratchcard.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScratchCardViewModel_Factory implements Factory<ScratchCardViewModel> {
  private final Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ScratchCardViewModel_Factory(Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.scratchCardRepositoryProvider = scratchCardRepositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ScratchCardViewModel get() {
    ScratchCardViewModel instance = newInstance(scratchCardRepositoryProvider.get(), mPrefsProvider.get());
    // Gson is not a constructor argument, so it is written after construction. Code that calls
    // newInstance directly gets a view model without it unless it sets the field itself.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ScratchCardViewModel_Factory create(Provider<com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository> scratchCardRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ScratchCardViewModel_Factory(scratchCardRepositoryProvider, mPrefsProvider, gsonProvider);
  }

  public static ScratchCardViewModel newInstance(com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository scratchCardRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ScratchCardViewModel(scratchCardRepository, mPrefs);
  }
}
