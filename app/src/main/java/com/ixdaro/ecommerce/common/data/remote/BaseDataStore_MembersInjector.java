/*
 * Sets the single appLocalDataStore field of a BaseDataStore. create wraps a provider, and
 * injectMembers takes one value from it per call and passes it to the static
 * injectAppLocalDataStore, which assigns the field.
 */
package com.ixdaro.ecommerce.common.data.remote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDataStore_MembersInjector implements MembersInjector<BaseDataStore> {
  private final Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider;

  public BaseDataStore_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider) {
    this.appLocalDataStoreProvider = appLocalDataStoreProvider;
  }

  public static MembersInjector<BaseDataStore> create(Provider<com.ixdaro.ecommerce.common.data.local.AppLocalDataStore> appLocalDataStoreProvider) {
    return new BaseDataStore_MembersInjector(appLocalDataStoreProvider);
  }

  @Override
  public void injectMembers(BaseDataStore instance) {
    injectAppLocalDataStore(instance, appLocalDataStoreProvider.get());
  }

  /**
   * Writes the field with no null check. It can also be called alone to set the store on an
   * existing instance.
   */
  public static void injectAppLocalDataStore(BaseDataStore instance, com.ixdaro.ecommerce.common.data.local.AppLocalDataStore appLocalDataStore) {
    instance.appLocalDataStore = appLocalDataStore;
  }
}
