package com.ixdaro.ecommerce.product.orders.cancelorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderViewModel_Factory implements Factory<CancelOrderViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider;

  public CancelOrderViewModel_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  @Override
  public CancelOrderViewModel get() {
    return newInstance(remoteDataStoreProvider.get(), mPrefsProvider.get());
  }

  public static CancelOrderViewModel_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> mPrefsProvider) {
    return new CancelOrderViewModel_Factory(remoteDataStoreProvider, mPrefsProvider);
  }

  public static CancelOrderViewModel newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager mPrefs) {
    return new CancelOrderViewModel(remoteDataStore, mPrefs);
  }
}
