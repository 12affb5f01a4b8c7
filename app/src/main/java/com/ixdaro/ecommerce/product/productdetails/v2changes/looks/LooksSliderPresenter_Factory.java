/*
 * Creates a LooksSliderPresenter for Dagger from a preferences manager and a remote data store.
 * get() forwards the stored providers to the static createLooksSliderPresenter, which takes one
 * value from each and passes them to the constructor in that order.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks;

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LooksSliderPresenter_Factory implements Factory<LooksSliderPresenter> {
  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  @Override
  public LooksSliderPresenter get() {
    return createLooksSliderPresenter(sharedPreferencesManagerProvider, v2RemoteDataStoreProvider);
  }

  public static LooksSliderPresenter createLooksSliderPresenter(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new LooksSliderPresenter(sharedPreferencesManagerProvider.get(), v2RemoteDataStoreProvider.get());
  }
}
