/*
 * Fills the remote config and remote data store fields of a ProductCategoryTabsFragment that
 * already exists. injectMembers resolves each Provider once and writes the results through two
 * static setters, remote config first. The fragment must not read either field before injection.
 * The injector holds only the two Provider references.
 */
package com.ixdaro.ecommerce.product.category;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCategoryTabsFragment_MembersInjector implements MembersInjector<ProductCategoryTabsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  public ProductCategoryTabsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<ProductCategoryTabsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new ProductCategoryTabsFragment_MembersInjector(remoteConfigProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(ProductCategoryTabsFragment instance) {
    // Every call asks the Providers again, so injecting twice replaces both fields with whatever
    // the Providers return then.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectRemoteConfig(ProductCategoryTabsFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * A direct field write with no checks, so a null value here is stored as is.
   */
  public static void injectV2RemoteDataStore(ProductCategoryTabsFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
