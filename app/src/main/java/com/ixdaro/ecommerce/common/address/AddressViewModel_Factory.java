package com.ixdaro.ecommerce.common.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public AddressViewModel_Factory(Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(repositoryProvider.get(), mPrefsProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new AddressViewModel_Factory(repositoryProvider, mPrefsProvider);
  }

  public static AddressViewModel newInstance(com.ixdaro.ecommerce.common.address.AddressRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new AddressViewModel(repository, mPrefs);
  }
}
