/*
 * Dagger factory for AddressViewModel. It builds the view model from the repository and
 * preferences providers, then injects Gson through the BaseViewModel members injector. Because of
 * this two-step construction, Gson is set only after the constructor has run.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public AddressViewModel_Factory(Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddressViewModel get() {
    // Gson is injected after construction, so the view model's constructor and init blocks cannot
    // rely on it.
    AddressViewModel instance = newInstance(repositoryProvider.get(), mPrefsProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static AddressViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.address.AddressRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new AddressViewModel_Factory(repositoryProvider, mPrefsProvider, gsonProvider);
  }

  /**
   * newInstance skips the Gson injection and returns an instance whose Gson field is left unset.
   */
  public static AddressViewModel newInstance(com.ixdaro.ecommerce.common.address.AddressRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new AddressViewModel(repository, mPrefs);
  }
}
