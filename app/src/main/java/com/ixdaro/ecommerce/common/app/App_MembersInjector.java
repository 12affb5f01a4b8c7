/*
 * Dagger members injector for App: injectMembers takes one object from each of five providers and
 * writes it into the matching App field. Each static inject method sets one field and can be used
 * on its own, and injectMembers just calls them in turn.
 */
package com.ixdaro.ecommerce.common.app;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.CreditGlammPoints;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private Provider<Gson> gsonProvider;

  private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private Provider<CreditGlammPoints> creditGlammPointsProvider;

  private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  @Override
  public void injectMembers(App instance) {
    // Each provider's get() runs once per call, in this fixed order, so whether an App shares
    // objects or receives fresh ones depends on how each provider is bound.
    injectGson(instance, gsonProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectCreditGlammPoints(instance, creditGlammPointsProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectCreditGlammPoints(App instance, CreditGlammPoints creditGlammPoints) {
    // The field is written directly, so the App field must be visible to this package, and the
    // value is stored as given, null included.
    instance.creditGlammPoints = creditGlammPoints;
  }

  public static void injectFirebaseRemoteConfig(App instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectGson(App instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferencesManager(
      App instance, SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectV2RemoteDataStore(App instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
