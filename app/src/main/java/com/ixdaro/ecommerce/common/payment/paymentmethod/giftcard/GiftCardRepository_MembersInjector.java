/*
 * Writes a remote data store and a shared-preferences manager into the fields of an existing
 * GiftCardRepository rather than passing them to a constructor. injectMembers reads both Providers
 * once per call, the remote store first, and each static setter assigns one field directly. Until
 * injectMembers or both setters have run, the repository holds no value from these Providers.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftCardRepository_MembersInjector implements MembersInjector<GiftCardRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider;

  public GiftCardRepository_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<GiftCardRepository> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new GiftCardRepository_MembersInjector(v2RemoteDataStoreProvider, sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(GiftCardRepository instance) {
    // If the first Provider throws, neither field is written, because the store's setter never
    // runs and the preferences setter comes after it.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectV2RemoteDataStore(GiftCardRepository instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectSharedPreferencesManager(GiftCardRepository instance, com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
