package com.ixdaro.ecommerce.contest.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestantListingViewModel_Factory implements Factory<ContestantListingViewModel> {
  private final Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public ContestantListingViewModel_Factory(Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public ContestantListingViewModel get() {
    return newInstance(repositoryProvider.get(), mPrefsProvider.get());
  }

  public static ContestantListingViewModel_Factory create(Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new ContestantListingViewModel_Factory(repositoryProvider, mPrefsProvider);
  }

  public static ContestantListingViewModel newInstance(com.ixdaro.ecommerce.contest.repository.ContestantListRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ContestantListingViewModel(repository, mPrefs);
  }
}
