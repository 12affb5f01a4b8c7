/*
 * Builds ChangeCountryViewModel objects for Dagger from three providers. get constructs the view
 * model from a repository and a SharedPreferencesManager, then sets its Gson through the
 * BaseViewModel member injector. Gson is not a constructor argument, so an object made with
 * newInstance alone has no Gson until injectGson is called.
 */
package com.ixdaro.ecommerce.country.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryViewModel_Factory implements Factory<ChangeCountryViewModel> {
  private final Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ChangeCountryViewModel_Factory(Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.changeCountryRepositoryProvider = changeCountryRepositoryProvider;
    this.mPrefProvider = mPrefProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeCountryViewModel get() {
    ChangeCountryViewModel instance = newInstance(changeCountryRepositoryProvider.get(), mPrefProvider.get());
    // Field injection comes after construction, so code that runs inside the
    // ChangeCountryViewModel constructor cannot use Gson yet.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Each get asks all three providers again.
   */
  public static ChangeCountryViewModel_Factory create(Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ChangeCountryViewModel_Factory(changeCountryRepositoryProvider, mPrefProvider, gsonProvider);
  }

  public static ChangeCountryViewModel newInstance(com.ixdaro.ecommerce.country.respository.ChangeCountryRepository changeCountryRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPref) {
    return new ChangeCountryViewModel(changeCountryRepository, mPref);
  }
}
