/*
 * A Dagger members injector that fills four fields of IxdaRoWebViewFragment: a Gson instance, the
 * V2RemoteDataStore, the BranchDeepLinkReceiver and the FirebaseRemoteConfig. The providers are
 * taken at construction, through the constructor or create, and kept. injectMembers asks each
 * provider for a value and assigns it through the matching static setter. The fields are written
 * directly, so the fragment has to keep them non-private and visible to this package.
 */
package com.ixdaro.ecommerce.common.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IxdaRoWebViewFragment_MembersInjector implements MembersInjector<IxdaRoWebViewFragment> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public IxdaRoWebViewFragment_MembersInjector(Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.gsonProvider = gsonProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * create returns the general MembersInjector type, so callers depend only on injectMembers.
   */
  public static MembersInjector<IxdaRoWebViewFragment> create(Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new IxdaRoWebViewFragment_MembersInjector(gsonProvider, v2RemoteDataStoreProvider, branchDeepLinkReceiverProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(IxdaRoWebViewFragment instance) {
    injectGson(instance, gsonProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * Each static setter assigns one field without touching the others, so a component that already
   * holds a value can call it directly, without the providers.
   */
  public static void injectGson(IxdaRoWebViewFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectV2RemoteDataStore(IxdaRoWebViewFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectBranchDeepLinkReceiver(IxdaRoWebViewFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectFirebaseRemoteConfig(IxdaRoWebViewFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
