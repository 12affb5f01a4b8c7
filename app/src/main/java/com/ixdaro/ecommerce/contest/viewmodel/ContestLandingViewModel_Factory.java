/*
 * Creates ContestLandingViewModel in two steps. It first constructs the view model with the
 * preferences manager and repository, then sets the Gson field inherited from BaseViewModel
 * through that class's members injector. Each get() builds a new view model and asks all three
 * providers for values.
 */
package com.ixdaro.ecommerce.contest.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestLandingViewModel_Factory implements Factory<ContestLandingViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider;

  private final Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ContestLandingViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.mPrefProvider = mPrefProvider;
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ContestLandingViewModel get() {
    // Gson is not a constructor argument, so a view model from newInstance alone lacks the
    // injected gson. Only get() fills it, right after construction.
    ContestLandingViewModel instance = newInstance(mPrefProvider.get(), repositoryProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ContestLandingViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ContestLandingViewModel_Factory(mPrefProvider, repositoryProvider, gsonProvider);
  }

  /**
   * Argument order is preferences then repository.
   */
  public static ContestLandingViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPref, com.ixdaro.ecommerce.contest.repository.ContestantListRepository repository) {
    return new ContestLandingViewModel(mPref, repository);
  }
}
