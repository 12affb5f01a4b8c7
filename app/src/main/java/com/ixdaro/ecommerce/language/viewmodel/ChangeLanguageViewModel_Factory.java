/*
 * Dagger factory for ChangeLanguageViewModel. The repository and preferences go through the
 * constructor, and the Gson from the third provider is passed to
 * BaseViewModel_MembersInjector.injectGson once the object exists. Each get() returns a new view
 * model.
 */
package com.ixdaro.ecommerce.language.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageViewModel_Factory implements Factory<ChangeLanguageViewModel> {
  private final Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ChangeLanguageViewModel_Factory(Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeLanguageViewModel get() {
    // The repository is fetched before the preferences, following argument order. Gson is
    // requested only after construction succeeds, so a throwing constructor never touches
    // gsonProvider.
    ChangeLanguageViewModel instance = newInstance(repositoryProvider.get(), prefsProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ChangeLanguageViewModel_Factory create(Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ChangeLanguageViewModel_Factory(repositoryProvider, prefsProvider, gsonProvider);
  }

  /**
   * Sets up only the constructor dependencies. A caller using this directly must apply injectGson
   * itself to match what get() returns.
   */
  public static ChangeLanguageViewModel newInstance(com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager prefs) {
    return new ChangeLanguageViewModel(repository, prefs);
  }
}
