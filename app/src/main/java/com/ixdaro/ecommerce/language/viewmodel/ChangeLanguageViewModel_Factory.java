package com.ixdaro.ecommerce.language.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageViewModel_Factory implements Factory<ChangeLanguageViewModel> {
  private final Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider;

  public ChangeLanguageViewModel_Factory(Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ChangeLanguageViewModel get() {
    return newInstance(repositoryProvider.get(), prefsProvider.get());
  }

  public static ChangeLanguageViewModel_Factory create(Provider<com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> prefsProvider) {
    return new ChangeLanguageViewModel_Factory(repositoryProvider, prefsProvider);
  }

  public static ChangeLanguageViewModel newInstance(com.ixdaro.ecommerce.language.repository.ChangeLanguageRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager prefs) {
    return new ChangeLanguageViewModel(repository, prefs);
  }
}
