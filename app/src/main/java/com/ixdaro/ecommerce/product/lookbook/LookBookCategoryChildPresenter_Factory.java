/*
 * Creates lookbook category child presenters for dependency injection, where get() and the static
 * provideInstance share one construction path that reads the data store from a provider.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LookBookCategoryChildPresenter instances. Each get() builds a new presenter from a
 * fresh provider lookup.
 */
public final class LookBookCategoryChildPresenter_Factory implements Factory<LookBookCategoryChildPresenter> {
  private Provider<V2RemoteDataStore> remoteDataStoreProvider;

  public LookBookCategoryChildPresenter_Factory(Provider<V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  /**
   * Static, so a presenter can be built from a provider without a factory instance; the provider
   * is queried on each call.
   */
  public static LookBookCategoryChildPresenter provideInstance(Provider<V2RemoteDataStore> remoteDataStoreProvider) {
    return new LookBookCategoryChildPresenter(remoteDataStoreProvider.get());
  }

  @Override
  public LookBookCategoryChildPresenter get() {
    // Hands over the stored provider, not a resolved data store.
    return provideInstance(remoteDataStoreProvider);
  }
}
