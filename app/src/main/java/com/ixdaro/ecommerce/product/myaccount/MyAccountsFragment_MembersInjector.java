/*
 * Fills four fields of an existing MyAccountsFragment: an image loader, a remote config, a Gson
 * instance and a V2RemoteDataStore. Each field has its own provider, held from construction, and
 * its own static setter. injectMembers asks every provider once and hands each result to the
 * matching setter. The static setters can also be called alone with any value.
 */
package com.ixdaro.ecommerce.product.myaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountsFragment_MembersInjector implements MembersInjector<MyAccountsFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * The providers are only stored here, so nothing is resolved until injectMembers runs.
   */
  public MyAccountsFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<MyAccountsFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new MyAccountsFragment_MembersInjector(imageLoaderGlideProvider, firebaseRemoteConfigProvider, gsonProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(MyAccountsFragment instance) {
    // The fields are set one after another in declaration order. If a provider throws, the earlier
    // fields keep their new values and the later ones stay unset.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectGson(instance, gsonProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectImageLoaderGlide(MyAccountsFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // Each setter overwrites its field unconditionally, so running injection again replaces all
    // four values.
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFirebaseRemoteConfig(MyAccountsFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectGson(MyAccountsFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectV2RemoteDataStore(MyAccountsFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // The fragment's fields must not be private, because this class writes them directly from the
    // same package.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
