/*
 * Fills LoginFragment's fields through Dagger's MembersInjector: injectMembers reads each of four
 * providers once and passes the result to a static setter that assigns the matching fragment field
 * directly. The static setters can also be called on their own to set one field without the
 * others.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Each provider is read once per injectMembers call, so injecting the same fragment twice
   * replaces all four fields.
   */
  private Provider<Gson> gsonProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  /**
   * Four fields, set in this order, each from a single get().
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectGson(instance, gsonProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectHttpLoggingInterceptor(instance, httpLoggingInterceptorProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectGson(LoginFragment instance, Gson gson) {
    // Setters take resolved values and make no check, so a caller passing null stores null.
    instance.gson = gson;
  }

  public static void injectV2RemoteDataStore(LoginFragment instance,
      V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  /**
   * Takes the interceptor object, not a provider, so the fragment keeps the one instance obtained
   * at injection.
   */
  public static void injectHttpLoggingInterceptor(LoginFragment instance,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Writes loggingInterceptor, so a rename of that fragment field must be mirrored here.
    instance.loggingInterceptor = httpLoggingInterceptor;
  }

  public static void injectFirebaseRemoteConfig(LoginFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
