/*
 * Sets the mPrefs and v2RemoteDataStore fields of a SkinPreferencesViewModel through Dagger
 * members injection. The adapters in this package build the view model with no arguments, so these
 * fields come only from injectMembers or the two static inject methods, not from that
 * construction.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkinPreferencesViewModel_MembersInjector implements MembersInjector<SkinPreferencesViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public SkinPreferencesViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.mPrefsProvider = mPrefsProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<SkinPreferencesViewModel> create(Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new SkinPreferencesViewModel_MembersInjector(mPrefsProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(SkinPreferencesViewModel instance) {
    // Fields are set in this order, each from a fresh provider call. If the second provider
    // throws, mPrefs is already set and v2RemoteDataStore is not.
    injectMPrefs(instance, mPrefsProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectMPrefs(SkinPreferencesViewModel instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  /**
   * Each static method sets one field and can be called alone, without a provider.
   */
  public static void injectV2RemoteDataStore(SkinPreferencesViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
