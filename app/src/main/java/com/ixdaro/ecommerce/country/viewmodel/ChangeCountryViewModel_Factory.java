package com.ixdaro.ecommerce.country.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryViewModel_Factory implements Factory<ChangeCountryViewModel> {
  private final Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider;

  public ChangeCountryViewModel_Factory(Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider) {
    this.changeCountryRepositoryProvider = changeCountryRepositoryProvider;
    this.mPrefProvider = mPrefProvider;
  }

  @Override
  public ChangeCountryViewModel get() {
    return newInstance(changeCountryRepositoryProvider.get(), mPrefProvider.get());
  }

  public static ChangeCountryViewModel_Factory create(Provider<com.ixdaro.ecommerce.country.respository.ChangeCountryRepository> changeCountryRepositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefProvider) {
    return new ChangeCountryViewModel_Factory(changeCountryRepositoryProvider, mPrefProvider);
  }

  public static ChangeCountryViewModel newInstance(com.ixdaro.ecommerce.country.respository.ChangeCountryRepository changeCountryRepository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPref) {
    return new ChangeCountryViewModel(changeCountryRepository, mPref);
  }
}
