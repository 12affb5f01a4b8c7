/*
 * Sets the v2RemoteDataStore field of an existing NewMyNetworkFragment, the same dependency the
 * dashboard, reward level and reward points fragments receive. injectMembers reads the held
 * provider and delegates to the static injectV2RemoteDataStore.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMyNetworkFragment_MembersInjector implements MembersInjector<NewMyNetworkFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public NewMyNetworkFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<NewMyNetworkFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new NewMyNetworkFragment_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(NewMyNetworkFragment instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(NewMyNetworkFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // The field is written directly, so it must stay non-private and visible within this package.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
