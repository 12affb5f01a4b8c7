/*
 * Sets the remote data store on an OrderConfirmationRepository that already exists, as a field
 * rather than a constructor argument. create keeps one Provider, and injectMembers takes a value
 * from it and hands it to the static injectV2RemoteDataStore. Until injectMembers runs, the
 * repository's v2RemoteDataStore is unset, so the repository cannot reach the remote store before
 * then.
 */
package com.ixdaro.ecommerce.product.booking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderConfirmationRepository_MembersInjector implements MembersInjector<OrderConfirmationRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public OrderConfirmationRepository_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<OrderConfirmationRepository> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new OrderConfirmationRepository_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(OrderConfirmationRepository instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(OrderConfirmationRepository instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
