/*
 * Fills a ProductSearchFragment's four injected fields from Dagger providers: the Glide image
 * loader, remote config, the Facebook analytics helper and the user database. create wraps the
 * four providers in an injector. injectMembers takes one value from each, in that order, and
 * passes it to the matching static setter, which assigns the fragment's field directly. Each
 * setter can also be called alone with a value in hand.
 */
package com.ixdaro.ecommerce.product.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSearchFragment_MembersInjector implements MembersInjector<ProductSearchFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  public ProductSearchFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  /**
   * Static entry point for wiring the graph; it does the same as the constructor.
   */
  public static MembersInjector<ProductSearchFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig> firebaseRemoteConfigProvider, Provider<com.ixdaro.ecommerce.FacebookAnalytics> facebookAnalyticsProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    return new ProductSearchFragment_MembersInjector(imageLoaderGlideProvider, firebaseRemoteConfigProvider, facebookAnalyticsProvider, userDatabaseProvider);
  }

  @Override
  public void injectMembers(ProductSearchFragment instance) {
    // Every call asks the providers anew, so a fragment injected twice may receive new objects
    // unless a provider is scoped; if one throws, the fields before it remain set.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
    injectFacebookAnalytics(instance, facebookAnalyticsProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  public static void injectImageLoaderGlide(ProductSearchFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectFirebaseRemoteConfig(ProductSearchFragment instance, com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectFacebookAnalytics(ProductSearchFragment instance, com.ixdaro.ecommerce.FacebookAnalytics facebookAnalytics) {
    // Assigned directly, so the fragment's facebookAnalytics field must be visible within this
    // package.
    instance.facebookAnalytics = facebookAnalytics;
  }

  public static void injectUserDatabase(ProductSearchFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
