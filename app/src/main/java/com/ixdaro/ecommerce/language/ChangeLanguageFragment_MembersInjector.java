/*
 * Dagger members injector that fills three fields of an existing ChangeLanguageFragment: the image
 * loader, the remote config and the user database. injectMembers asks each provider once per call
 * and passes the value to a static setter, which assigns the field directly. Other code can also
 * call the static setters alone to set a single field.
 */
package com.ixdaro.ecommerce.language;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeLanguageFragment_MembersInjector implements MembersInjector<ChangeLanguageFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  public ChangeLanguageFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  public static MembersInjector<ChangeLanguageFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    return new ChangeLanguageFragment_MembersInjector(imageLoaderGlideProvider, remoteConfigProvider, userDatabaseProvider);
  }

  @Override
  public void injectMembers(ChangeLanguageFragment instance) {
    // Fields are set in this order. If a provider throws, the fields after it keep their earlier
    // values. Calling injectMembers again overwrites all three with fresh provider results.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  public static void injectImageLoaderGlide(ChangeLanguageFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // Direct assignment requires the field to be visible from this package. A null instance throws
    // NullPointerException here.
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectRemoteConfig(ChangeLanguageFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUserDatabase(ChangeLanguageFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
