/*
 * Sets the v2RemoteDataStore field of an existing DashboardFragment. injectMembers reads the held
 * provider and passes the result to the static injectV2RemoteDataStore, which can also be called
 * directly with any store.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public DashboardFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<DashboardFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new DashboardFragment_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(DashboardFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // Overwrites the field on each call, so a second injection replaces the first store.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
