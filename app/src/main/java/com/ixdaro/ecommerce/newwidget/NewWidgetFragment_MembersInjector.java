/*
 * Dagger members injector that sets the user database and remote config fields on an existing
 * NewWidgetFragment. injectMembers asks each provider once per call and assigns the values through
 * the static setters, which other code can also call to set a single field.
 */
package com.ixdaro.ecommerce.newwidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWidgetFragment_MembersInjector implements MembersInjector<NewWidgetFragment> {
  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public NewWidgetFragment_MembersInjector(Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<NewWidgetFragment> create(Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new NewWidgetFragment_MembersInjector(userDatabaseProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(NewWidgetFragment instance) {
    // The database is assigned before remote config. A throw from the second provider leaves the
    // fragment with a new database and its old remote config.
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectUserDatabase(NewWidgetFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }

  public static void injectFirebaseRemoteConfig(NewWidgetFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    // A plain field write with no check, so a null from the provider is stored as is.
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
