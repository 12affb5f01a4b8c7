/*
 * Builds ChangeCountryRepository objects for Dagger from a V2RemoteDataStore provider. get asks
 * the provider for a data store on each call and passes it to newInstance, which calls the
 * constructor, so each get builds a new repository. newInstance can also be called directly with a
 * data store in hand.
 */
package com.ixdaro.ecommerce.country.respository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryRepository_Factory implements Factory<ChangeCountryRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ChangeCountryRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  @Override
  public ChangeCountryRepository get() {
    return newInstance(v2RemoteDataStoreProvider.get());
  }

  public static ChangeCountryRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ChangeCountryRepository_Factory(v2RemoteDataStoreProvider);
  }

  public static ChangeCountryRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    return new ChangeCountryRepository(v2RemoteDataStore);
  }
}
