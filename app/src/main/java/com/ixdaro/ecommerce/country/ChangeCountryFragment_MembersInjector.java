/*
 * Sets the image loader and user database fields of a ChangeCountryFragment from two Dagger
 * providers. The constructor or create stores the providers. injectMembers then calls get on each,
 * image loader first, and passes the results to the two static setters, which write the fragment's
 * fields directly.
 */
package com.ixdaro.ecommerce.country;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCountryFragment_MembersInjector implements MembersInjector<ChangeCountryFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  public ChangeCountryFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  public static MembersInjector<ChangeCountryFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    return new ChangeCountryFragment_MembersInjector(imageLoaderProvider, userDatabaseProvider);
  }

  @Override
  public void injectMembers(ChangeCountryFragment instance) {
    // Each call asks the providers again, so whether two injections share one object depends on
    // how the providers are bound.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  /**
   * The setters can be called alone with an object already in hand, skipping the providers.
   */
  public static void injectImageLoader(ChangeCountryFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUserDatabase(ChangeCountryFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }
}
