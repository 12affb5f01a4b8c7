package com.ixdaro.ecommerce.common.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossBorderChargesViewModel_Factory implements Factory<CrossBorderChargesViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public CrossBorderChargesViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public CrossBorderChargesViewModel get() {
    return newInstance(mPrefsProvider.get());
  }

  public static CrossBorderChargesViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new CrossBorderChargesViewModel_Factory(mPrefsProvider);
  }

  public static CrossBorderChargesViewModel newInstance(com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new CrossBorderChargesViewModel(mPrefs);
  }
}
