/*
 * Builds a PTSettingViewModel from three providers. The repository and the preferences manager go
 * to the constructor through newInstance. The Gson instance is written afterwards into the base
 * view model field by BaseViewModel_MembersInjector. create stores all three providers, and get
 * asks each of them again on every call.
 */
package com.ixdaro.ecommerce.ptscreens.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTSettingViewModel_Factory implements Factory<PTSettingViewModel> {
  private final Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public PTSettingViewModel_Factory(Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PTSettingViewModel get() {
    // Constructor arguments follow the constructor's order, repository then preferences manager.
    PTSettingViewModel instance = newInstance(repositoryProvider.get(), mPrefsProvider.get());
    // Gson is injected only after construction, so the constructor cannot rely on it.
    com.ixdaro.ecommerce.base.BaseViewModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  public static PTSettingViewModel_Factory create(Provider<com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository> repositoryProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new PTSettingViewModel_Factory(repositoryProvider, mPrefsProvider, gsonProvider);
  }

  public static PTSettingViewModel newInstance(com.ixdaro.ecommerce.ptscreens.setting.PTSettingRepository repository, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new PTSettingViewModel(repository, mPrefs);
  }
}
