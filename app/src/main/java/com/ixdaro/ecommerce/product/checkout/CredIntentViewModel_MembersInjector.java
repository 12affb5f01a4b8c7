/*
 * Sets the V2RemoteDataStore field of a CredIntentViewModel that already exists, using Dagger's
 * members-injection contract. create wraps one Provider, and each injectMembers call takes a value
 * from it and passes it to the static setter, which writes the field directly.
 */
package com.ixdaro.ecommerce.product.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CredIntentViewModel_MembersInjector implements MembersInjector<CredIntentViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public CredIntentViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<CredIntentViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new CredIntentViewModel_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(CredIntentViewModel instance) {
    // A fresh get() runs on every injection, so whether two view models share one store depends
    // only on how the provider is bound.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(CredIntentViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // The static setter can also be called on its own with a store the caller already holds,
    // without going through the provider.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
