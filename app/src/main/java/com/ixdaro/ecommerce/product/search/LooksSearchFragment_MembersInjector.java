/*
 * Fills a LooksSearchFragment's three injected fields (the Glide image loader, remote config and
 * user database) from Dagger providers. create wraps the providers in an injector. injectMembers
 * takes one value from each provider, in that order, and hands it to the matching static setter,
 * which assigns the fragment's field directly. The setters also work alone when a value is already
 * at hand.
 */
package com.ixdaro.ecommerce.product.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LooksSearchFragment_MembersInjector implements MembersInjector<LooksSearchFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  public LooksSearchFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  public static MembersInjector<LooksSearchFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    return new LooksSearchFragment_MembersInjector(imageLoaderGlideProvider, firebaseRemoteConfigProvider, userDatabaseProvider);
  }

  @Override
  public void injectMembers(LooksSearchFragment instance) {
    // Providers are asked on every call, so a fragment injected twice may get new instances unless
    // the provider is scoped; a throwing provider leaves earlier fields already set.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  public static void injectImageLoaderGlide(LooksSearchFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // A direct field write, so the fragment field cannot be private to its class.
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFirebaseRemoteConfig(LooksSearchFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectUserDatabase(LooksSearchFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
