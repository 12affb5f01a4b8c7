/*
 * Fills a BlogsSearchFragment's three injected fields (user database, Glide image loader and
 * remote config) from Dagger providers. create wraps the providers in an injector, and
 * injectMembers asks each provider for a value in turn and passes it to the matching static
 * setter, which writes the fragment's field directly. The setters can also be called alone with a
 * value already in hand.
 */
package com.ixdaro.ecommerce.product.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogsSearchFragment_MembersInjector implements MembersInjector<BlogsSearchFragment> {
  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public BlogsSearchFragment_MembersInjector(Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.userDatabaseProvider = userDatabaseProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<BlogsSearchFragment> create(Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new BlogsSearchFragment_MembersInjector(userDatabaseProvider, imageLoaderGlideProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(BlogsSearchFragment instance) {
    // Each call asks every provider again, so whether fragments share one instance depends on the
    // provider's scope; if a provider throws, fields set before it keep their new values.
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  public static void injectUserDatabase(BlogsSearchFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    // Assigns the field directly, so the fragment's field must stay visible to this package.
    instance.userDatabase = userDatabase;
  }

  public static void injectImageLoaderGlide(BlogsSearchFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFirebaseRemoteConfig(BlogsSearchFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
