/*
 * Sets the v2RemoteDataStore field of an existing NewRewardPointsFragment. injectMembers reads the
 * held provider and passes the result to the static injectV2RemoteDataStore, which can also be
 * called directly.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRewardPointsFragment_MembersInjector implements MembersInjector<NewRewardPointsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public NewRewardPointsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<NewRewardPointsFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new NewRewardPointsFragment_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(NewRewardPointsFragment instance) {
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(NewRewardPointsFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // Each call overwrites the field without checks, so injecting twice leaves the second store in
    // place, and a null argument is stored as it is.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
