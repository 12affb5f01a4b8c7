/*
 * Fills the two lateinit fields of a BarcodeScanningProcessor, its remote data store and its
 * preferences manager. The constructor or create stores one provider per field. injectMembers
 * pulls a value from each provider and writes it through the matching static method, store first.
 * Until those fields are set, reading either of them throws UninitializedPropertyAccessException.
 */
package com.ixdaro.ecommerce.qrcode.utility.barcodescanning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeScanningProcessor_MembersInjector implements MembersInjector<BarcodeScanningProcessor> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BarcodeScanningProcessor_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<BarcodeScanningProcessor> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BarcodeScanningProcessor_MembersInjector(v2RemoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BarcodeScanningProcessor instance) {
    // If the first provider throws, the preferences manager stays uninitialised.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectV2RemoteDataStore(BarcodeScanningProcessor instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // Java can assign this field directly because a Kotlin lateinit property exposes its backing
    // field with the setter's visibility.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectSharedPreferencesManager(BarcodeScanningProcessor instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
