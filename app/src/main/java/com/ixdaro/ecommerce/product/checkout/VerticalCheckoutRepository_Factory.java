/*
 * Builds VerticalCheckoutRepository instances for Dagger from two providers, a V2RemoteDataStore
 * and a GetCartUseCase. get takes one value from each provider and hands both to newInstance,
 * which calls the constructor with the store first and the use case second.
 */
package com.ixdaro.ecommerce.product.checkout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerticalCheckoutRepository_Factory implements Factory<VerticalCheckoutRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider;

  public VerticalCheckoutRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.getCartUseCaseProvider = getCartUseCaseProvider;
  }

  @Override
  public VerticalCheckoutRepository get() {
    // Each call asks both providers again and builds a new repository, so this class keeps nothing
    // from one call to the next.
    return newInstance(v2RemoteDataStoreProvider.get(), getCartUseCaseProvider.get());
  }

  public static VerticalCheckoutRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.domain.GetCartUseCase> getCartUseCaseProvider) {
    return new VerticalCheckoutRepository_Factory(v2RemoteDataStoreProvider, getCartUseCaseProvider);
  }

  /**
   * Static, so a caller that already has both dependencies can build a repository without creating
   * a factory or any providers.
   */
  public static VerticalCheckoutRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.domain.GetCartUseCase getCartUseCase) {
    return new VerticalCheckoutRepository(v2RemoteDataStore, getCartUseCase);
  }
}
