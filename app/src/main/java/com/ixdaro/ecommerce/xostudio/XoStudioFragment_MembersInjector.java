/*
 * Fills the five dependency fields of a XoStudioFragment after the fragment has been created.
 * create wraps one Provider per dependency, and injectMembers asks each Provider for a value and
 * hands it to the matching static inject method, which writes it straight into the fragment's
 * field. The fields are assigned directly from this package, so they cannot be private on the
 * fragment. They stay unset until injectMembers runs.
 */
package com.ixdaro.ecommerce.xostudio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XoStudioFragment_MembersInjector implements MembersInjector<XoStudioFragment> {
  /**
   * One Provider per injected field. get is called on each every time injectMembers runs, so
   * whether the fragment receives a shared or a fresh object depends on the Provider's scope, not
   * on this class.
   */
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public XoStudioFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface so callers need
   * not name this concrete class.
   */
  public static MembersInjector<XoStudioFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> remoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new XoStudioFragment_MembersInjector(remoteDataStoreProvider, imageLoaderProvider, gsonProvider, branchDeepLinkReceiverProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(XoStudioFragment instance) {
    // Fields are set in declaration order, and each Provider.get runs just before its own
    // assignment. If one get throws, the earlier fields are already written and the later ones
    // stay unset.
    injectRemoteDataStore(instance, remoteDataStoreProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  /**
   * A plain field write with no null check: passing null leaves the fragment's field null. Being
   * static, it can set one field without building the injector.
   */
  public static void injectRemoteDataStore(XoStudioFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore remoteDataStore) {
    instance.remoteDataStore = remoteDataStore;
  }

  public static void injectImageLoader(XoStudioFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectGson(XoStudioFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectBranchDeepLinkReceiver(XoStudioFragment instance, com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectFirebaseRemoteConfig(XoStudioFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
