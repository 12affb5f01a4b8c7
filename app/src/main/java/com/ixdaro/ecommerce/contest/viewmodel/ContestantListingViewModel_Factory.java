/*
 * Creates ContestantListingViewModel by constructing it with the repository and preferences
 * manager, then setting the Gson field it inherits from BaseViewModel. Each get() call makes a new
 * instance and pulls a value from every provider.
 */
package com.ixdaro.ecommerce.contest.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContestantListingViewModel_Factory implements Factory<ContestantListingViewModel> {
  private final Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ContestantListingViewModel_Factory(Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ContestantListingViewModel get() {
    // Construction and Gson injection happen in this order, so the returned instance has both
    // constructor dependencies and gson set.
    ContestantListingViewModel instance = newInstance(repositoryProvider.get(), mPrefsProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static ContestantListingViewModel_Factory create(Provider<com.ixdaro.ecommerce.contest.repository.ContestantListRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ContestantListingViewModel_Factory(repositoryProvider, mPrefsProvider, gsonProvider);
  }

  /**
   * Argument order is repository then preferences, the reverse of ContestLandingViewModel_Factory;
   * swapping them fails to compile since the types differ. A view model built here alone has no
   * injected gson.
   */
  public static ContestantListingViewModel newInstance(com.ixdaro.ecommerce.contest.repository.ContestantListRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new ContestantListingViewModel(repository, mPrefs);
  }
}
