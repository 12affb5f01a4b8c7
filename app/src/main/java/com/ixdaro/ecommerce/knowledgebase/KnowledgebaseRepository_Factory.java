/*
 * Dagger factory for KnowledgebaseRepository. Each get() pulls a V2RemoteDataStore from its single
 * provider and constructs a new repository, while newInstance builds one from a store the caller
 * already has.
 */
package com.ixdaro.ecommerce.knowledgebase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgebaseRepository_Factory implements Factory<KnowledgebaseRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  public KnowledgebaseRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
  }

  @Override
  public KnowledgebaseRepository get() {
    // The provider is asked on every call, so whether two repositories share a store depends on
    // that provider.
    return newInstance(remoteDataStoreProvider.get());
  }

  public static KnowledgebaseRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider) {
    return new KnowledgebaseRepository_Factory(remoteDataStoreProvider);
  }

  public static KnowledgebaseRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    return new KnowledgebaseRepository(remoteDataStore);
  }
}
