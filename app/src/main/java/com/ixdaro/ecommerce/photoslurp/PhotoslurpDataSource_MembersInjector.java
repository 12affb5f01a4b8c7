/*
 * Gives a PhotoslurpDataSource its V2RemoteDataStore. The Provider passed to the constructor or to
 * create is read once per injectMembers call, and the result is written to the data source's
 * v2RemoteDataStore field.
 */
package com.ixdaro.ecommerce.photoslurp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoslurpDataSource_MembersInjector implements MembersInjector<PhotoslurpDataSource> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public PhotoslurpDataSource_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<PhotoslurpDataSource> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new PhotoslurpDataSource_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(PhotoslurpDataSource instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * Can also be called on its own to set or replace the data store on an existing instance without
   * any Provider.
   */
  public static void injectV2RemoteDataStore(PhotoslurpDataSource instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
