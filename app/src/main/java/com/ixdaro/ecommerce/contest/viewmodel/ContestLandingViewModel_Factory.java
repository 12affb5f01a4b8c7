package com.ixdaro.ecommerce.contest.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestLandingViewModel_Factory implements Factory<ContestLandingViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider;

  private final Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider;

  public ContestLandingViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider) {
    this.mPrefProvider = mPrefProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContestLandingViewModel get() {
    return newInstance(mPrefProvider.get(), repositoryProvider.get());
  }

  public static ContestLandingViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider) {
    return new ContestLandingViewModel_Factory(mPrefProvider, repositoryProvider);
  }

  public static ContestLandingViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPref, com.ixdaro.ecommerce.contest.repository.ContestantListRepository repository) {
    return new ContestLandingViewModel(mPref, repository);
  }
}
