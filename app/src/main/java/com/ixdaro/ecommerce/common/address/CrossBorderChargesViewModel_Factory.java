/*
 * Dagger factory for CrossBorderChargesViewModel. It constructs the view model from the
 * preferences provider alone, then injects Gson through the BaseViewModel members injector, the
 * same two steps the address view model factory uses.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossBorderChargesViewModel_Factory implements Factory<CrossBorderChargesViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public CrossBorderChargesViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CrossBorderChargesViewModel get() {
    // Gson is not a constructor argument. It is written onto the instance afterwards, so it is
    // unavailable while the constructor runs.
    CrossBorderChargesViewModel instance = newInstance(mPrefsProvider.get());
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static CrossBorderChargesViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new CrossBorderChargesViewModel_Factory(mPrefsProvider, gsonProvider);
  }

  public static CrossBorderChargesViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new CrossBorderChargesViewModel(mPrefs);
  }
}
