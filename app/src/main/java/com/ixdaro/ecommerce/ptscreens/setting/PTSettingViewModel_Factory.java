package com.ixdaro.ecommerce.ptscreens.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTSettingViewModel_Factory implements Factory<PTSettingViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public PTSettingViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public PTSettingViewModel get() {
    return newInstance(repositoryProvider.get(), mPrefsProvider.get());
  }

  public static PTSettingViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new PTSettingViewModel_Factory(repositoryProvider, mPrefsProvider);
  }

  public static PTSettingViewModel newInstance(com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new PTSettingViewModel(repository, mPrefs);
  }
}
