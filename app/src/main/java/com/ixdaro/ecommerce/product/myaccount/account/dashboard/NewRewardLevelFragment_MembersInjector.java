/*
 * Sets the v2RemoteDataStore field of an existing NewRewardLevelFragment. That fragment reads the
 * field when it builds its presenter in onCreate, so the field must be set first. The static
 * injectV2RemoteDataStore does the assignment and can also be called directly.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRewardLevelFragment_MembersInjector implements MembersInjector<NewRewardLevelFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public NewRewardLevelFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<NewRewardLevelFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new NewRewardLevelFragment_MembersInjector(v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(NewRewardLevelFragment instance) {
    // The provider is read once on each call.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectV2RemoteDataStore(NewRewardLevelFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
