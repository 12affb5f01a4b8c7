/*
 * Copies five dependencies into a ChooseLoginMethodFragmentOld's fields: the remote data store,
 * Gson, the HTTP logging interceptor, the remote config wrapper and the Glide image loader. The
 * Providers are captured once, through the constructor or create. Each injectMembers call then
 * asks every Provider for a value and passes it to the matching static inject method, which
 * assigns one field. The static methods can also be called alone to set a single field, for
 * example in a test.
 */
package com.ixdaro.ecommerce.common.authentication.social;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the five Providers, so one injector can fill any number of fragments.
 */
public final class ChooseLoginMethodFragmentOld_MembersInjector implements MembersInjector<ChooseLoginMethodFragmentOld> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public ChooseLoginMethodFragmentOld_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.gsonProvider = gsonProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ChooseLoginMethodFragmentOld> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new ChooseLoginMethodFragmentOld_MembersInjector(v2RemoteDataStoreProvider, gsonProvider, loggingInterceptorProvider, firebaseRemoteConfigProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ChooseLoginMethodFragmentOld instance) {
    // Each get() runs once per injection. Whether two fragments receive the same object depends on
    // how the Provider's binding is scoped.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLoggingInterceptor(instance, loggingInterceptorProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectV2RemoteDataStore(ChooseLoginMethodFragmentOld instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // Writes the field directly, so the fragment's field cannot be private; it must stay visible
    // within this package.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectGson(ChooseLoginMethodFragmentOld instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectLoggingInterceptor(ChooseLoginMethodFragmentOld instance, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor) {
    instance.loggingInterceptor = loggingInterceptor;
  }

  public static void injectFirebaseRemoteConfig(ChooseLoginMethodFragmentOld instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectImageLoader(ChooseLoginMethodFragmentOld instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
