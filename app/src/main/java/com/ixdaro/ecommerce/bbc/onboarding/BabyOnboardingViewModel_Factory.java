/*
 * Builds the baby-onboarding view model for Dagger. The repository and the preferences manager go
 * to the constructor. The base view model's Gson is filled afterwards through
 * BaseViewModel_MembersInjector.
 */
package com.ixdaro.ecommerce.bbc.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyOnboardingViewModel_Factory implements Factory<BabyOnboardingViewModel> {
  private final Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public BabyOnboardingViewModel_Factory(Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BabyOnboardingViewModel get() {
    // The repository comes from its own provider, which may be BabyOnboardingRepository_Factory,
    // so it gets built or fetched first.
    BabyOnboardingViewModel instance = newInstance(repositoryProvider.get(), sharedPreferencesProvider.get());
    // Gson is set only after construction, so the view model's init blocks see it unset.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    // Each get() returns a newly built view model.
    return instance;
  }

  public static BabyOnboardingViewModel_Factory create(Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new BabyOnboardingViewModel_Factory(repositoryProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static BabyOnboardingViewModel newInstance(com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferences) {
    // Constructor-only creation. Direct callers must set gson themselves.
    return new BabyOnboardingViewModel(repository, sharedPreferences);
  }
}
