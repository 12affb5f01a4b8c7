/*
 * Dagger factory for AddressRepository. It holds providers for the remote data store and the cart
 * use case, and builds a new repository from fresh provider values on every get() call. create()
 * wraps the providers, while newInstance() builds directly from objects the caller already has.
 */
package com.ixdaro.ecommerce.common.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider;

  public AddressRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  @Override
  public AddressRepository get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(v2RemoteDataStoreProvider.get(), cartUseCaseProvider.get());
  }

  public static AddressRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> cartUseCaseProvider) {
    return new AddressRepository_Factory(v2RemoteDataStoreProvider, cartUseCaseProvider);
  }

  public static AddressRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.domain.GetCartUseCase cartUseCase) {
    return new AddressRepository(v2RemoteDataStore, cartUseCase);
  }
}
