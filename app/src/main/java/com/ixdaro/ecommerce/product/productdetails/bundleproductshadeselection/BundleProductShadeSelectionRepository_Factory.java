/*
 * Builds BundleProductShadeSelectionRepository instances for Dagger. get() resolves a
 * V2RemoteDataStore and a FirebaseRemoteConfig from their Providers and passes them to
 * newInstance, which calls the repository constructor. create() wraps the two Providers in a
 * factory, and newInstance serves callers that already hold both values.
 */
package com.ixdaro.ecommerce.product.productdetails.bundleproductshadeselection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleProductShadeSelectionRepository_Factory implements Factory<BundleProductShadeSelectionRepository> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * The same FirebaseRemoteConfig type is also injected into ProductDetailsPresenter. Whether both
   * receive one shared object depends on the binding's scope.
   */
  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public BundleProductShadeSelectionRepository_Factory(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public BundleProductShadeSelectionRepository get() {
    // The data store is resolved before the remote config, in constructor-argument order.
    return newInstance(v2RemoteDataStoreProvider.get(), firebaseRemoteConfigProvider.get());
  }

  public static BundleProductShadeSelectionRepository_Factory create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new BundleProductShadeSelectionRepository_Factory(v2RemoteDataStoreProvider, firebaseRemoteConfigProvider);
  }

  public static BundleProductShadeSelectionRepository newInstance(com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    // Argument order must match the repository constructor: data store first, remote config
    // second.
    return new BundleProductShadeSelectionRepository(v2RemoteDataStore, firebaseRemoteConfig);
  }
}
