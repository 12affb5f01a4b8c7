/*
 * Injects a V2RemoteDataStore into a PendingOrderViewModel after it is constructed. create stores
 * the Provider, and injectMembers asks it for a value each time and assigns that value through
 * injectV2RemoteDataStore.
 */
package com.ixdaro.ecommerce.product.checkout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingOrderViewModel_MembersInjector implements MembersInjector<PendingOrderViewModel> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PendingOrderViewModel_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<PendingOrderViewModel> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PendingOrderViewModel_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(PendingOrderViewModel instance) {
    // Nothing is cached between calls, so injecting two view models makes two provider requests.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(PendingOrderViewModel instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // The direct write needs the field to be visible from this package, not private.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
