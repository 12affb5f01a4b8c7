package com.ixdaro.ecommerce.bbc.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BabyOnboardingViewModel_Factory implements Factory<BabyOnboardingViewModel> {
  private final Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider;

  public BabyOnboardingViewModel_Factory(Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BabyOnboardingViewModel get() {
    return newInstance(repositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static BabyOnboardingViewModel_Factory create(Provider<com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesProvider) {
    return new BabyOnboardingViewModel_Factory(repositoryProvider, sharedPreferencesProvider);
  }

  public static BabyOnboardingViewModel newInstance(com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferences) {
    return new BabyOnboardingViewModel(repository, sharedPreferences);
  }
}
